/*
 * Serializes the subscription-payment input into a JSON object the caller has opened, writing one
 * name/value pair per field in a fixed order: paymentType, paymentFlow, amount, recurringToken,
 * subscriptionTierId, subscriptionPlanId, subscriptionFreeTrialId, clientMutationId. Required
 * fields are written on every call, while the four Optional ones are written only when Present.
 * The adapter never opens or closes the object, and fromJson throws because the type is
 * request-only.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.input.InitiateSubscriptionPaymentInput

/**
 * An [Adapter] implementation for the GraphQL [InitiateSubscriptionPaymentInput] type
 */
public object PaymentInputAdapter : Adapter<InitiateSubscriptionPaymentInput> {
  /**
   * Always throws IllegalStateException, making the adapter write-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiateSubscriptionPaymentInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiateSubscriptionPaymentInput,
  ) {
    writer.name("paymentType")
    TimeAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    if (value.paymentFlow is Optional.Present) {
      writer.name("paymentFlow")
      UrlAdapter.present().toJson(writer, customScalarAdapters,
          value.paymentFlow)
    }
    // amount is a required Double and is always sent, so a zero amount still appears as "amount":
    // 0.0.
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    // An Absent recurringToken omits the key, while Present(null) sends an explicit null, which is
    // a different thing on the wire from omission.
    if (value.recurringToken is Optional.Present) {
      writer.name("recurringToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.recurringToken)
    }
    // Tier and plan ids are both required strings and are written in this order every time.
    writer.name("subscriptionTierId")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionTierId)
    writer.name("subscriptionPlanId")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
    if (value.subscriptionFreeTrialId is Optional.Present) {
      writer.name("subscriptionFreeTrialId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.subscriptionFreeTrialId)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
