package app.graphql.adapter

import app.graphql.input.InitiateSubscriptionPaymentInput
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * An [Adapter] implementation for the GraphQL [InitiateSubscriptionPaymentInput] type
 */
public object PaymentInputAdapter : Adapter<InitiateSubscriptionPaymentInput> {
  /**
   * Input objects are only ever serialized, so reading one back is treated as a misuse and throws
   * instead of parsing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiateSubscriptionPaymentInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiateSubscriptionPaymentInput,
  ) {
    writer.Y("paymentType")
    PaymentTypeAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    // An absent optional writes no key at all, which differs from a present null; the server can
    // tell "not sent" from "cleared".
    if (value.paymentFlow is Optional.Present) {
      writer.Y("paymentFlow")
      Adapters.e(Adapters.b(LabelAdapter2)).toJson(writer, customScalarAdapters,
          value.paymentFlow)
    }
    // Required fields are written unconditionally, so the value must be set before serialization.
    writer.Y("amount")
    Adapters.c.toJson(writer, customScalarAdapters, value.amount)
    // Same absent-versus-null rule as paymentFlow: the key appears only when the Optional is
    // Present.
    if (value.recurringToken is Optional.Present) {
      writer.Y("recurringToken")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.recurringToken)
    }
    writer.Y("subscriptionTierId")
    Adapters.a.toJson(writer, customScalarAdapters, value.subscriptionTierId)
    writer.Y("subscriptionPlanId")
    Adapters.a.toJson(writer, customScalarAdapters, value.subscriptionPlanId)
    if (value.subscriptionFreeTrialId is Optional.Present) {
      writer.Y("subscriptionFreeTrialId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.subscriptionFreeTrialId)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.Y("clientMutationId")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
