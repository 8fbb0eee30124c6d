/*
 * Maps the icon and name strings of a RecentOrdersQuery.Subscription to and from JSON; both fields
 * are required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RecentOrdersQuery

object IconNameAdapter : Adapter<RecentOrdersQuery.Subscription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentOrdersQuery.Subscription {
        var icon: String? = null
        var name: String? = null

        while (true) {
            // For {"icon":"a","name":"b"}, selectName returns 0 and then 1, and then a value
            // outside the list that ends the loop. The two fields land in the right slots in
            // either order.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing icon or name leaves its slot null, and the !! below then throws.
        return RecentOrdersQuery.Subscription(
            icon = icon!!,
            name = name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.Subscription) {
        writer.name("icon")
        StringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_FIELDS = listOf("icon", "name")
}
