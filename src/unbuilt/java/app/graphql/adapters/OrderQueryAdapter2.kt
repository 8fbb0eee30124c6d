package app.graphql.adapters

import app.graphql.CourierConnectNumberQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Wraps a single optional order. A null or absent order produces a result whose order is null
 * rather than an error.
 */
object OrderQueryAdapter2 : Adapter3<CourierConnectNumberQuery.Data2> {
    private val RESPONSE_NAMES = listOf("order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery.Data2 {
        var order: CourierConnectNumberQuery.Order2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The order object is parsed by CallOptionsAdapter2; the nullable wrapper accepts
                // an explicit JSON null.
                0 -> order = Adapters.nullable(Adapters.obj(CallOptionsAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CourierConnectNumberQuery.Data2(
            order = order
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourierConnectNumberQuery.Data2
    ) {
        writer.name("order")
        Adapters.nullable(Adapters.obj(CallOptionsAdapter2)).toJson(writer, customScalarAdapters, value.order)
    }
}
