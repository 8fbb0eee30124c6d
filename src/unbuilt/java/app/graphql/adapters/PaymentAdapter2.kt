package app.graphql.adapters

import app.graphql.InitiateSubscriptionPaymentMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Every field here is nullable, so missing or null keys leave the matching property null instead
 * of failing the read.
 */
object PaymentAdapter2: b_2<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails> {
    override fun a(reader: f_2, customScalarAdapters: q_2): InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails {
        var _id: String? = null
        var _isPaid: Boolean? = null
        var _message: String? = null
        var _paymentStatus: String? = null
        var _paymentType: String? = null
        var _provider: String? = null
        var _subscriptionFreeTrialId: String? = null
        var _subscriptionPlanId: String? = null
        var _subscriptionTierId: String? = null
        var _transactionDetails: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentTransactionDetails? = null
        while (true) {
            // Indexes 0 to 9 follow the order of RESPONSE_NAMES; inserting a name in the middle
            // shifts every later branch.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _id = d_2.i.a(reader, customScalarAdapters)
                // Uses d_2.l, not the d_2.f adapter used for required booleans in other adapters,
                // so the value may be null.
                1 -> _isPaid = d_2.l.a(reader, customScalarAdapters)
                2 -> _message = d_2.i.a(reader, customScalarAdapters)
                3 -> _paymentStatus = d_2.i.a(reader, customScalarAdapters)
                4 -> _paymentType = d_2.i.a(reader, customScalarAdapters)
                5 -> _provider = d_2.i.a(reader, customScalarAdapters)
                6 -> _subscriptionFreeTrialId = d_2.i.a(reader, customScalarAdapters)
                7 -> _subscriptionPlanId = d_2.i.a(reader, customScalarAdapters)
                8 -> _subscriptionTierId = d_2.i.a(reader, customScalarAdapters)
                // The d_2.b wrapper allows transactionDetails to be null; without it a null from
                // the server could not be read.
                9 -> _transactionDetails = d_2.b(d_2.d(CheckoutSummaryAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no "!!" here, so an absent field and an explicit null both end up as null.
        return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails(
            id = _id,
            isPaid = _isPaid,
            message = _message,
            paymentStatus = _paymentStatus,
            paymentType = _paymentType,
            provider = _provider,
            subscriptionFreeTrialId = _subscriptionFreeTrialId,
            subscriptionPlanId = _subscriptionPlanId,
            subscriptionTierId = _subscriptionTierId,
            transactionDetails = _transactionDetails
        )
    }

    /**
     * Writes every key, including those whose value is null.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails) {
        writer.Y("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.Y("isPaid")
        d_2.l.b(writer, customScalarAdapters, value.isPaid)
        writer.Y("message")
        d_2.i.b(writer, customScalarAdapters, value.message)
        writer.Y("paymentStatus")
        d_2.i.b(writer, customScalarAdapters, value.paymentStatus)
        writer.Y("paymentType")
        d_2.i.b(writer, customScalarAdapters, value.paymentType)
        writer.Y("provider")
        d_2.i.b(writer, customScalarAdapters, value.provider)
        writer.Y("subscriptionFreeTrialId")
        d_2.i.b(writer, customScalarAdapters, value.subscriptionFreeTrialId)
        writer.Y("subscriptionPlanId")
        d_2.i.b(writer, customScalarAdapters, value.subscriptionPlanId)
        writer.Y("subscriptionTierId")
        d_2.i.b(writer, customScalarAdapters, value.subscriptionTierId)
        writer.Y("transactionDetails")
        d_2.b(d_2.d(CheckoutSummaryAdapter)).b(writer, customScalarAdapters, value.transactionDetails)
    }

    private val RESPONSE_NAMES = listOf("id", "isPaid", "message", "paymentStatus", "paymentType", "provider", "subscriptionFreeTrialId", "subscriptionPlanId", "subscriptionTierId", "transactionDetails")
}
