/*
 * Maps the best-offer title object of the cancel reason query, a label string and a color string,
 * to and from CancelReasonQuery.BestOfferTitle.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery

object LabelColorAdapter : Adapter<CancelReasonQuery.BestOfferTitle> {
    private val FIELD_NAMES = listOf("label", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.BestOfferTitle {
        var label: String? = null
        var color: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: {"label":"x","color":"y"} parses, while an object with only
        // "label" leaves color null and the !! throws NullPointerException.
        return CancelReasonQuery.BestOfferTitle(label = label!!, color = color!!)
    }

    /**
     * Writes label before color, which is the order of FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.BestOfferTitle) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("color")
        StringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
}
