package app.graphql.adapters

import app.graphql.PredefinedDeliveryRangeQuery.Labels
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * color and label are required, while value and valueColor may be absent or null.
 */
object LabelValueAdapter : Adapter<Labels> {
    private val FIELD_NAMES = listOf("color", "label", "value", "valueColor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Labels {
        var color: String? = null
        var label: String? = null
        var value: String? = null
        var valueColor: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> color = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.a.fromJson(reader, customScalarAdapters)
                // value and valueColor use the nullable adapter, unlike color and label above.
                2 -> value = Adapters.i.fromJson(reader, customScalarAdapters)
                3 -> valueColor = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only color and label are asserted, so a missing value or valueColor leaves that property
        // null.
        return Labels(color = color!!, label = label!!, value = value, valueColor = valueColor)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Labels,
    ) {
        writer.Y("color")
        Adapters.a.toJson(writer, customScalarAdapters, value.color)

        writer.Y("label")
        Adapters.a.toJson(writer, customScalarAdapters, value.label)

        writer.Y("value")
        Adapters.i.toJson(writer, customScalarAdapters, value.value)

        writer.Y("valueColor")
        Adapters.i.toJson(writer, customScalarAdapters, value.valueColor)

    }

    const val VERSION = 8
}
