package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.UserSubscriptionInfoQuery.TotalSave
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes TotalSave; label is a Double even though it has a string-like name, and all
 * five fields are required.
 */
object PriceLabelAdapter : Adapter3<TotalSave> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalSave {
        var label: Double? = null
        var color: String? = null
        var labelTitle: String? = null
        var currency: String? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DoubleAdapter reads label as a number, so a numeric value such as 12.5 is stored
                // as 12.5.
                0 -> label = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> labelTitle = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> currency = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing label, color, labelTitle, currency or description throws here, before
        // TotalSave is built.
        label!!
        color!!
        labelTitle!!
        currency!!
        description!!
        return TotalSave(label, color, labelTitle, currency, description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TotalSave) {
        writer.name("label")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("color")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("labelTitle")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.labelTitle)
        writer.name("currency")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("description")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * The order sets the branch indexes: "label" is 0 and "description" is 4.
     */
    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "label",
        "color",
        "labelTitle",
        "currency",
        "description"
    )
}
