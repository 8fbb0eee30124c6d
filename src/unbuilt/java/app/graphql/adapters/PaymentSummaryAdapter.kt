package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes the payment labels of the buyer order screen (labels.order.payment): the bonus
 * labels, the bill labels and the paid label.
 */
object PaymentSummaryAdapter : Adapter<BuyerOrderDetailQuery.Payment> {
    private val RESPONSE_NAMES = listOf("bonus", "bill", "paid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Payment {
        var bonus: BuyerOrderDetailQuery.Bonus? = null
        var bill: BuyerOrderDetailQuery.BillSummary? = null
        var paid: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bonus = TypenameAdapter10.obj(true).fromJson(reader, customScalarAdapters)
                1 -> bill = BillLinksAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> paid = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BuyerOrderDetailQuery.Payment(
            bonus = bonus!!,
            bill = bill!!,
            paid = paid!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Payment) {
        writer.name("bonus")
        TypenameAdapter10.obj(true).toJson(writer, customScalarAdapters, value.bonus)
        writer.name("bill")
        BillLinksAdapter.obj().toJson(writer, customScalarAdapters, value.bill)
        writer.name("paid")
        StringAdapter.toJson(writer, customScalarAdapters, value.paid)
    }
}
