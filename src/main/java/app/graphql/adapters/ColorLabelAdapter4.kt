/*
 * Maps SubscriptionDetailQuery.AltDescription, a pair of required strings, color and label,
 * between JSON and its model.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object ColorLabelAdapter4 : Adapter<SubscriptionDetailQuery.AltDescription> {
    private val RESPONSE_NAMES = listOf("color", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.AltDescription {
        var color: String? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is not nullable, so a JSON null here fails during reading instead
                // of storing null.
                0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The locals start null only to track whether each key was seen. !! throws
        // NullPointerException if either key was missing from the object.
        return SubscriptionDetailQuery.AltDescription(
                color!!,
                label!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.AltDescription) {
        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("label")
        // Both values are non-null strings, so toJson never writes JSON null.
        StringAdapter.toJson(writer, customScalarAdapters, value.label)    }
}
