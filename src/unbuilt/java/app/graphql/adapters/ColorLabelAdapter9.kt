package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.ManageSubscriptionQuery.CancelButton
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes CancelButton; label, color and bgColor are all required strings.
 */
object ColorLabelAdapter9 : Adapter3<CancelButton> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelButton {
        var label: String? = null
        var color: String? = null
        var bgColor: String? = null
        while (true) {
            // Each index from selectName is a position in RESPONSE_NAMES, so reordering that list
            // without the branches swaps fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> color = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bgColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the three fields missing from the response throws here, before CancelButton is
        // built.
        label!!
        color!!
        bgColor!!
        return CancelButton(label, color, bgColor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelButton) {
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("color")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.color)
        writer.name("bgColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    }

    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "label",
        "color",
        "bgColor"
    )
}
