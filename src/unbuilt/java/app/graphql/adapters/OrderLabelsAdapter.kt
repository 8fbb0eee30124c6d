package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery
import graphql.Adapter3
import graphql.Adapters.nullable
import graphql.Adapters.obj
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * labels is required while order and me may be null, so a response without labels fails to decode.
 */
object OrderLabelsAdapter : Adapter3<DispatcherOrderDetailsQuery.Data2> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "labels",
        "order",
        "me",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DispatcherOrderDetailsQuery.Data2 {
        var labels: DispatcherOrderDetailsQuery.Labels? = null
        var order: DispatcherOrderDetailsQuery.OrderResult? = null
        var me: DispatcherOrderDetailsQuery.Me?? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // No nullable wrapper here, so a JSON null for labels fails inside the object
                // adapter rather than yielding null.
                0 -> labels = obj(OrderDispatcherAdapter).fromJson(reader, customScalarAdapters)
                1 -> order = obj(DetailsAdapter2).nullable().fromJson(reader, customScalarAdapters)
                2 -> me = obj(ReceivingModeAdapter).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the labels key never appeared, the !! throws a NullPointerException even when order
        // and me were read.
        return DispatcherOrderDetailsQuery.Data2(
            labels = labels!!,
            order = order,
            me = me,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DispatcherOrderDetailsQuery.Data2,
    ) {
        writer.name("labels")
        obj(OrderDispatcherAdapter).toJson(writer, customScalarAdapters, value.labels)
        writer.name("order")
        obj(DetailsAdapter2).nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("me")
        obj(ReceivingModeAdapter).nullable().toJson(writer, customScalarAdapters, value.me)
    }
}
