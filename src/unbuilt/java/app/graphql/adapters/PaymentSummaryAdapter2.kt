package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery.PaymentInfo
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the three payment fields to and from JSON. Every field is optional here, so an absent key
 * leaves the property null instead of failing.
 */
object PaymentSummaryAdapter2 : Adapter<PaymentInfo> {
    private val FIELD_NAMES = listOf("amount", "collectedAmount", "orderPaymentType")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaymentInfo {
        var amount: Double? = null
        var collectedAmount: Double? = null
        var orderPaymentType: String? = null

        while(true) {
            // selectName returns the index of the next key within FIELD_NAMES; any other result
            // ends the loop, so the list order must match the branch numbers below.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amount = Adapters.j.fromJson(reader, customScalarAdapters)
                1 -> collectedAmount = Adapters.j.fromJson(reader, customScalarAdapters)
                2 -> orderPaymentType = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No non-null assertion is made, so an object with none of the three keys still yields a
        // PaymentInfo with all nulls.
        return PaymentInfo(amount = amount, collectedAmount = collectedAmount, orderPaymentType = orderPaymentType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentInfo,
    ) {
        writer.Y("amount")
        Adapters.j.toJson(writer, customScalarAdapters, value.amount)

        writer.Y("collectedAmount")
        Adapters.j.toJson(writer, customScalarAdapters, value.collectedAmount)

        writer.Y("orderPaymentType")
        Adapters.i.toJson(writer, customScalarAdapters, value.orderPaymentType)

    }

    const val VERSION = 8
}
