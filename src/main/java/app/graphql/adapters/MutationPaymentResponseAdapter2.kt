/*
 * Parses and writes the result of the subscription payment status check: an optional client
 * mutation id, an optional list of errors and a required payment. The errors go to
 * ErrorMessageAdapter5 and the payment to PaymentInfoAdapter. fromJson collects each key into a
 * local variable before building the result, and toJson emits the three keys in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CheckSubscriptionPaymentStatusMutation

object MutationPaymentResponseAdapter2 : Adapter<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus> {
  private val FIELD_NAMES: List<String> = listOf("clientMutationId", "errors",
      "payment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus {
    var clientMutationId: String? = null
    var errors: List<CheckSubscriptionPaymentStatusMutation.Error>? = null
    var payment: CheckSubscriptionPaymentStatusMutation.Payment? =
        null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but there is no inner nullable(), so every entry must be an
        // object. For example, "errors":null gives null and "errors":[] gives an empty list.
        1 -> errors =
            ErrorMessageAdapter5.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        2 -> payment = PaymentInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only payment is forced. clientMutationId and errors stay null when absent, but a response
    // without payment throws NullPointerException here.
    return CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus(clientMutationId,
        errors, payment!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatus,
  ) {
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    // errors and clientMutationId are written even when null, so their keys always appear in the
    // output.
    writer.name("errors")
    ErrorMessageAdapter5.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.errors)
    writer.name("payment")
    PaymentInfoAdapter.obj().toJson(writer, customScalarAdapters, value.payment)
  }
}
