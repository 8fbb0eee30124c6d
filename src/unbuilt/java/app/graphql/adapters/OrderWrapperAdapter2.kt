package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Holds one optional order object; null or an absent key gives a null order.
 */
object OrderWrapperAdapter2 : Adapter<CaltaVanDetailsQuery.Labels> {
    private val RESPONSE_NAMES = listOf("order")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Labels {
        var order: CaltaVanDetailsQuery.DeliveryOrder? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable around obj lets the server send null here without DeliveryOrderAdapter
                // being called.
                0 -> order = Adapters.nullable(Adapters.obj(DeliveryOrderAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CaltaVanDetailsQuery.Labels(
            order = order
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Labels) {
        writer.name("order")
        Adapters.nullable(Adapters.obj(DeliveryOrderAdapter)).toJson(writer, customScalarAdapters, value.order)

    }
}
