package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery.ChosenPaymentOption
import app.graphql.CaltaVanDetailsQuery.PaymentInfo
import app.graphql.CaltaVanDetailsQuery.PaymentOption
import app.graphql.adapter.OfferIdAdapter
import app.graphql.adapter.StringEnumAdapter2
import app.graphql.input.PayStatusColor
import app.graphql.input.TransactionStatus
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes PaymentInfo. Only payAmountColor and payDescriptionColor must be present; the
 * other nine may be left null.
 */
internal object PaymentDetailsAdapter : b_2<PaymentInfo> {
    /**
     * Index order matters: 9 and 10 are the two colour fields, and both are read with
     * OfferIdAdapter.
     */
    private val FIELD_NAMES = listOf("amount", "collectedAmount", "orderPaymentType", "checkForStatus", "chosenPaymentOption", "isPaid", "paymentOption", "showPay", "transactionStatus", "payAmountColor", "payDescriptionColor")

    override fun a(reader: f_2, customScalarAdapters: q_2): PaymentInfo {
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
            when (reader.a3(FIELD_NAMES)) {
                0 -> amount = d_2.j.a(reader, customScalarAdapters)
                1 -> collectedAmount = d_2.j.a(reader, customScalarAdapters)
                2 -> orderPaymentType = d_2.i.a(reader, customScalarAdapters)
                3 -> checkForStatus = d_2.l.a(reader, customScalarAdapters)
                // The two option objects are wrapped with d_2.b around d_2.d. This is the same
                // wrapping used elsewhere for fields that are left null when absent.
                4 -> chosenPaymentOption = d_2.b(d_2.d(AlertOptionAdapter, false, 1, null)).a(reader, customScalarAdapters)
                5 -> isPaid = d_2.l.a(reader, customScalarAdapters)
                6 -> paymentOption = d_2.b(d_2.d(OptionTypeAdapter, false, 1, null)).a(reader, customScalarAdapters)
                7 -> showPay = d_2.l.a(reader, customScalarAdapters)
                // transactionStatus is read with StringEnumAdapter2, and b writes it with the same
                // adapter.
                8 -> transactionStatus = d_2.b(StringEnumAdapter2).a(reader, customScalarAdapters)
                9 -> payAmountColor = OfferIdAdapter.a(reader, customScalarAdapters)
                10 -> payDescriptionColor = OfferIdAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either colour field never arrived, !! throws NullPointerException. Fields absent from
        // the input stay null here.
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

    /**
     * The writer emits every key, including fields whose value is null, in FIELD_NAMES order.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: PaymentInfo) {
        writer.Y("amount")
        d_2.j.b(writer, customScalarAdapters, value.amount)
        writer.Y("collectedAmount")
        d_2.j.b(writer, customScalarAdapters, value.collectedAmount)
        writer.Y("orderPaymentType")
        d_2.i.b(writer, customScalarAdapters, value.orderPaymentType)
        writer.Y("checkForStatus")
        d_2.l.b(writer, customScalarAdapters, value.checkForStatus)
        writer.Y("chosenPaymentOption")
        d_2.b(d_2.d(AlertOptionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.chosenPaymentOption)
        writer.Y("isPaid")
        d_2.l.b(writer, customScalarAdapters, value.isPaid)
        writer.Y("paymentOption")
        d_2.b(d_2.d(OptionTypeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.paymentOption)
        writer.Y("showPay")
        d_2.l.b(writer, customScalarAdapters, value.showPay)
        writer.Y("transactionStatus")
        d_2.b(StringEnumAdapter2).b(writer, customScalarAdapters, value.transactionStatus)
        writer.Y("payAmountColor")
        OfferIdAdapter.b(writer, customScalarAdapters, value.payAmountColor)
        writer.Y("payDescriptionColor")
        OfferIdAdapter.b(writer, customScalarAdapters, value.payDescriptionColor)
    }
}
