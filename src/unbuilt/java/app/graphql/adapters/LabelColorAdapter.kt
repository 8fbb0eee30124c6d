package app.graphql.adapters

import app.graphql.CancelReasonQuery
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Both "label" and "color" are required strings for BestOfferTitle.
 */
object LabelColorAdapter : Adapter3<CancelReasonQuery.BestOfferTitle> {
    private val FIELD_NAMES = listOf("label", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.BestOfferTitle {
        var label: String? = null
        var color: String? = null

        while (true) {
            // Unknown names end the loop; values are taken as read with no format check on color.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if either key was absent, so partial titles are rejected.
        return CancelReasonQuery.BestOfferTitle(label = label!!, color = color!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.BestOfferTitle) {
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("color")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
}
