/*
 * Reads and writes the PaymentInfo of DispatcherOrderDetailsQuery, whose three fields are all
 * nullable: two amounts as doubles and the payment type as a string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery.PaymentInfo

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
            when (reader.selectName(FIELD_NAMES)) {
                // Every branch uses a nullable adapter, so a JSON null is accepted for each of the
                // three fields.
                0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> orderPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is forced here, so a missing key simply stays null. For {"amount": 12.5} the
        // result is PaymentInfo(amount = 12.5, collectedAmount = null, orderPaymentType = null),
        // and an empty object gives three nulls.
        return PaymentInfo(amount = amount, collectedAmount = collectedAmount, orderPaymentType = orderPaymentType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentInfo,
    ) {
        // All three keys are written on every call, with nulls as JSON null, so writing the
        // example above still emits collectedAmount and orderPaymentType as null.
        writer.name("amount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

        writer.name("collectedAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.collectedAmount)

        writer.name("orderPaymentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPaymentType)

    }

    const val VERSION = 8
}
