package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

/**
 * orderDetails may be null and is read through Adapters.b; payment is required.
 */
object EntryRecord : Adapter<BuyerOrderDetailQuery.Order> {
    private val RESPONSE_NAMES = listOf("orderDetails", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Order {
        var orderDetails: BuyerOrderDetailQuery.OrderDetails? = null
        var payment: BuyerOrderDetailQuery.Payment? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> orderDetails = OrderScreenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> payment = PaymentSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing payment throws NullPointerException; a missing orderDetails stays null.
        return BuyerOrderDetailQuery.Order(
            orderDetails = orderDetails,
            payment = payment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Order) {
        writer.name("orderDetails")
        // Uses the same Adapters.b wrapping as fromJson so the written value reads back the same
        // way.
        OrderScreenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderDetails)
        writer.name("payment")
        PaymentSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.payment)
    }
}
