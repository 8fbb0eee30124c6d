package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * orderDetails may be null and is read through Adapters.b; payment is required.
 */
object EntryRecord : Adapter<BuyerOrderDetailQuery.Order2> {
    private val RESPONSE_NAMES = listOf("orderDetails", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Order2 {
        var orderDetails: BuyerOrderDetailQuery.OrderDetails? = null
        var payment: BuyerOrderDetailQuery.Payment? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                0 -> orderDetails = Adapters.b(
                    Adapters.c(OrderScreenAdapter, false)
                ).fromJson(reader, customScalarAdapters)
                1 -> payment = Adapters.c(PaymentSummaryAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing payment throws NullPointerException; a missing orderDetails stays null.
        return BuyerOrderDetailQuery.Order2(
            orderDetails = orderDetails,
            payment = payment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Order2) {
        writer.Y("orderDetails")
        // Uses the same Adapters.b wrapping as fromJson so the written value reads back the same
        // way.
        Adapters.b(
            Adapters.c(OrderScreenAdapter, false)
        ).toJson(writer, customScalarAdapters, value.orderDetails)
        writer.Y("payment")
        Adapters.c(PaymentSummaryAdapter, false).toJson(writer, customScalarAdapters, value.payment)
    }
}
