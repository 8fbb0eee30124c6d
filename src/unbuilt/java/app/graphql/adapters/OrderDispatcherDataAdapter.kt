package app.graphql.adapters

import app.graphql.CancelReasonQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Labels wrapping a required orderDispatcher object read through CancelReasonsAdapter2.
 */
object OrderDispatcherDataAdapter : Adapter<CancelReasonQuery.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.Labels {
        var orderDispatcher: CancelReasonQuery.OrderDispatcher2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> orderDispatcher = Adapters.obj(CancelReasonsAdapter2, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing orderDispatcher throws here rather than yielding Labels with no dispatcher.
        return CancelReasonQuery.Labels(orderDispatcher!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.Labels) {
        writer.name("orderDispatcher")
        Adapters.obj(CancelReasonsAdapter2, false).toJson(writer, customScalarAdapters, value.orderDispatcher)
    }

    private val FIELD_NAMES: List<String> = listOf("orderDispatcher")
}
