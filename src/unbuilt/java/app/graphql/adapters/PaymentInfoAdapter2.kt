package app.graphql.adapters

import g00.u_2
import app.graphql.ActiveSubscriptionPaymentQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the active subscription payment. Every field is optional, including the nested
 * transactionDetails object.
 */
object PaymentInfoAdapter2 : b_2<ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment {
    var id: String? = null
    var isPaid: Boolean? = null
    var message: String? = null
    var paymentStatus: String? = null
    var paymentType: String? = null
    var provider: String? = null
    var subscriptionFreeTrialId: String? = null
    var subscriptionPlanId: String? = null
    var subscriptionTierId: String? = null
    var transactionDetails: ActiveSubscriptionPaymentQuery.TransactionDetails? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        // isPaid uses the nullable boolean adapter, while the other scalar fields use the nullable
        // string adapter. Swapping them would misread the value.
        1 -> isPaid = d_2.l.a(reader, customScalarAdapters)
        2 -> message = d_2.i.a(reader, customScalarAdapters)
        3 -> paymentStatus = d_2.i.a(reader, customScalarAdapters)
        4 -> paymentType = d_2.i.a(reader, customScalarAdapters)
        5 -> provider = d_2.i.a(reader, customScalarAdapters)
        6 -> subscriptionFreeTrialId = d_2.i.a(reader, customScalarAdapters)
        7 -> subscriptionPlanId = d_2.i.a(reader, customScalarAdapters)
        8 -> subscriptionTierId = d_2.i.a(reader, customScalarAdapters)
        // The nested object adapter is wrapped to allow null, so a missing or null
        // transactionDetails gives null instead of an error. Index 9 must stay aligned with the
        // last name in RESPONSE_NAMES.
        9 -> transactionDetails =
            d_2.b(d_2.d(CheckoutResultAdapter2)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment(
      id = id,
      isPaid = isPaid,
      message = message,
      paymentStatus = paymentStatus,
      paymentType = paymentType,
      provider = provider,
      subscriptionFreeTrialId = subscriptionFreeTrialId,
      subscriptionPlanId = subscriptionPlanId,
      subscriptionTierId = subscriptionTierId,
      transactionDetails = transactionDetails
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: ActiveSubscriptionPaymentQuery.ActiveSubscriptionPayment
  ) {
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
    // Uses the same wrapped adapter as the reader, so a null transactionDetails is written as
    // null.
    d_2.b(d_2.d(CheckoutResultAdapter2)).b(writer,
        customScalarAdapters, value.transactionDetails)
  }

  /**
   * Each position in this list is the index the reader matches on.
   */
  private val RESPONSE_NAMES: List<String> = u_2.p("id", "isPaid", "message",
      "paymentStatus", "paymentType", "provider", "subscriptionFreeTrialId", "subscriptionPlanId",
      "subscriptionTierId", "transactionDetails")
}
