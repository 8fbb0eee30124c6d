package app.graphql.adapters

import app.graphql.CheckSubscriptionPaymentStatusMutation
import graphql.ErrorMessage
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the subscription payment status object field by field, keyed on the positions
 * in FIELD_NAMES.
 */
object MutationPaymentResponseAdapter2 : b_2<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus> {
  private val FIELD_NAMES: List<String> = listOf("clientMutationId", "errors",
      "payment")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus {
    var clientMutationId: String? = null
    var errors: List<ErrorMessage>? = null
    var payment: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusPayment? =
        null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> clientMutationId = d_2.i.a(reader, customScalarAdapters)
        // Errors are read as a list of non-null error messages; the outer list itself may be
        // absent and stays null.
        1 -> errors =
            d_2.b(d_2.a(d_2.d(ErrorMessageAdapter5, false, 1, null))).a(reader,
                customScalarAdapters)
        // payment is the only field asserted non-null below, so a response without it fails with a
        // NullPointerException.
        2 -> payment = d_2.d(PaymentInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus(clientMutationId,
        errors, payment!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus,
  ) {
    // Writes the fields in the same order as FIELD_NAMES, including null values.
    writer.Y("clientMutationId")
    d_2.i.b(writer, customScalarAdapters, value.clientMutationId)
    writer.Y("errors")
    d_2.b(d_2.a(d_2.d(ErrorMessageAdapter5, false, 1, null))).b(writer,
        customScalarAdapters, value.errors)
    writer.Y("payment")
    d_2.d(PaymentInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.payment)
  }
}
