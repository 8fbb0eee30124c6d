/*
 * Converts the color-and-label description of SubscriptionPlansQuery to and from JSON. Both fields
 * are required strings. fromJson reads them in whatever order they arrive and throws at
 * construction if either was never seen. toJson writes color and then label into an object the
 * caller has opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionPlansQuery

object DescriptionAdapter : Adapter<SubscriptionPlansQuery.Description> {
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionPlansQuery.Description {
        var color: String? = null
        var label: String? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"label": "x"}, color stays null and color!! throws NullPointerException.
        return SubscriptionPlansQuery.Description(
            color = color!!,
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionPlansQuery.Description) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
