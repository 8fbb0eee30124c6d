package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * All three fields are required; rotateIcon must be a JSON boolean, not null.
 */
object IconLabelAdapter2 : Adapter<DispatcherOrderDetailsQuery.CourierPoint> {

    private val RESPONSE_NAMES = listOf("icon", "label", "rotateIcon")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DispatcherOrderDetailsQuery.CourierPoint {
        var icon: String? = null
        var label: String? = null
        var rotateIcon: Boolean? = null

        // Case indexes 0, 1 and 2 map to icon, label and rotateIcon in list order.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> rotateIcon = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Any missing key throws a NullPointerException here rather than falling back to a default
        // such as false.
        return DispatcherOrderDetailsQuery.CourierPoint(
            icon = icon!!,
            label = label!!,
            rotateIcon = rotateIcon!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DispatcherOrderDetailsQuery.CourierPoint
    ) {
        writer.name("icon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)

        writer.name("rotateIcon")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
    }
}
