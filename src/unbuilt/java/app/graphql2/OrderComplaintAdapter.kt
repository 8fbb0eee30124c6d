package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

object OrderComplaintAdapter : Adapter<SupportComplaintModel.OnSupportOrderComplaint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintModel.OnSupportOrderComplaint {
        var orderComplaintReason: SupportComplaintModel.OrderComplaintReason? = null
        var order: SupportComplaintModel.Order2? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // orderComplaintReason may be null or absent, while order below is required.
                0 -> orderComplaintReason = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> order = DetailsFieldsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // order!! throws when the field was absent; orderComplaintReason passes through as null.
        return SupportComplaintModel.OnSupportOrderComplaint(
            orderComplaintReason,
            order!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintModel.OnSupportOrderComplaint) {
        writer.name("orderComplaintReason")
        NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderComplaintReason)
        writer.name("order")
        DetailsFieldsAdapter.obj().toJson(writer, customScalarAdapters, value.order)
    }

    /**
     * The indices 0 and 1 used in fromJson depend on this order.
     */
    private val FIELD_NAMES = listOf(
        "orderComplaintReason",
        "order",
    )
}
