/*
 * Apollo adapter for SubscriptionPlansQuery's Logo, a JSON object with the string fields id and
 * url. fromJson collects them in whatever order they arrive, and toJson writes id then url.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionPlansQuery

object IdUrlAdapter4 : Adapter<SubscriptionPlansQuery.Logo> {
    private val FIELD_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Logo {
        var id: String? = null
        var url: String? = null
        // Reading stops at the first selectName result that is neither 0 nor 1.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either was absent, its !! throws NullPointerException.
        return SubscriptionPlansQuery.Logo(id!!, url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Logo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
