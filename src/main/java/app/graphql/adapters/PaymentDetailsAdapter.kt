/*
 * Converts PaymentInfo, an eleven-field object in which nine fields are optional and the two
 * colour fields are required. Scalars pass through the Nullable* adapters and the two nested
 * objects through AlertOptionAdapter and OptionTypeAdapter wrapped in obj().nullable().
 * transactionStatus goes through StringEnumAdapter2.nullable(), and both colours go through
 * OfferIdAdapter. fromJson gathers values as names arrive and builds PaymentInfo when selectName
 * returns an index outside 0..10. toJson writes the same keys in list order, without object
 * braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery.ChosenPaymentOption
import app.graphql.CaltaVanDetailsQuery.PaymentInfo
import app.graphql.CaltaVanDetailsQuery.PaymentOption
import app.graphql.adapter.OfferIdAdapter
import app.graphql.adapter.StringEnumAdapter2
import app.graphql.input.PayStatusColor
import app.graphql.input.TransactionStatus

internal object PaymentDetailsAdapter : Adapter<PaymentInfo> {
    /**
     * The list index of each key is its branch number in fromJson, from amount at 0 to
     * payDescriptionColor at 10. Inserting a key means renumbering every later branch.
     */
    private val FIELD_NAMES = listOf("amount", "collectedAmount", "orderPaymentType", "checkForStatus", "chosenPaymentOption", "isPaid", "paymentOption", "showPay", "transactionStatus", "payAmountColor", "payDescriptionColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInfo {
        var amount: Double? = null
        var collectedAmount: Double? = null
        var orderPaymentType: String? = null
        var checkForStatus: Boolean? = null
        var chosenPaymentOption: ChosenPaymentOption? = null
        var isPaid: Boolean? = null
        var paymentOption: PaymentOption? = null
        var showPay: Boolean? = null
        var transactionStatus: TransactionStatus? = null
        var payAmountColor: PayStatusColor? = null
        var payDescriptionColor: PayStatusColor? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nullable adapters turn JSON null into null. After the loop, a null amount
                // can therefore mean either an explicit null or an absent key.
                0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> orderPaymentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> checkForStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> chosenPaymentOption = AlertOptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> isPaid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> paymentOption = OptionTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> showPay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // nullable() wraps the enum adapter so that JSON null gives a null
                // transactionStatus instead of being passed to StringEnumAdapter2.
                8 -> transactionStatus = StringEnumAdapter2.nullable().fromJson(reader, customScalarAdapters)
                // Unlike the other fields, the colours use OfferIdAdapter with no nullable()
                // wrapper, so a JSON null here goes straight to that adapter.
                9 -> payAmountColor = OfferIdAdapter.fromJson(reader, customScalarAdapters)
                10 -> payDescriptionColor = OfferIdAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // payAmountColor and payDescriptionColor are the only required values. If either key is
        // absent, its !! throws NullPointerException, while the other nine values may stay null.
        return PaymentInfo(
            amount = amount,
            collectedAmount = collectedAmount,
            orderPaymentType = orderPaymentType,
            checkForStatus = checkForStatus,
            chosenPaymentOption = chosenPaymentOption,
            isPaid = isPaid,
            paymentOption = paymentOption,
            showPay = showPay,
            transactionStatus = transactionStatus,
            payAmountColor = payAmountColor!!,
            payDescriptionColor = payDescriptionColor!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentInfo) {
        writer.name("amount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("collectedAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.collectedAmount)
        writer.name("orderPaymentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderPaymentType)
        writer.name("checkForStatus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.checkForStatus)
        writer.name("chosenPaymentOption")
        AlertOptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chosenPaymentOption)
        writer.name("isPaid")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
        writer.name("paymentOption")
        OptionTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentOption)
        writer.name("showPay")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showPay)
        writer.name("transactionStatus")
        // Every key is written, including those whose value is null, which come out as JSON null.
        StringEnumAdapter2.nullable().toJson(writer, customScalarAdapters, value.transactionStatus)
        writer.name("payAmountColor")
        // Both colours are written with the same adapter that reads them, so a written PaymentInfo
        // reads back through the same conversion.
        OfferIdAdapter.toJson(writer, customScalarAdapters, value.payAmountColor)
        writer.name("payDescriptionColor")
        OfferIdAdapter.toJson(writer, customScalarAdapters, value.payDescriptionColor)
    }
}
