package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reorder availability; iconUrl is optional while isAvailable and message are required.
 */
object IconAvailabilityAdapter : Adapter<BuyerOrderDetailQuery.ReorderAvailability2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.ReorderAvailability2 {
        var iconUrl: String? = null
        var isAvailable: Boolean? = null
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter accepts a JSON null, so iconUrl is not asserted below.
                0 -> iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isAvailable = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only isAvailable and message are asserted; a missing one throws NullPointerException.
        return BuyerOrderDetailQuery.ReorderAvailability2(iconUrl, isAvailable!!, message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.ReorderAvailability2) {
        writer.name("iconUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("isAvailable")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES: List<String> = listOf("iconUrl", "isAvailable", "message")
}
