/*
 * Bundles the values needed to start a subscription payment: payment type, amount, tier id and
 * plan id are required, and the rest are optional.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
/**
 * paymentFlow can be absent or present but never null, whereas recurringToken,
 * subscriptionFreeTrialId and clientMutationId can also be sent as an explicit null.
 */
data class InitiateSubscriptionPaymentInput(
  val paymentType: PaymentMethodParam,
  val paymentFlow: Optional<PaymentFlowParam> = Optional.Absent,
  val amount: Double,
  val recurringToken: Optional<String?> = Optional.Absent,
  val subscriptionTierId: String,
  val subscriptionPlanId: String,
  val subscriptionFreeTrialId: Optional<String?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "InitiateUserSubscriptionPaymentInput(paymentType=${paymentType}, " +
      "paymentFlow=${paymentFlow}, amount=${amount}, recurringToken=${recurringToken}, " +
      "subscriptionTierId=${subscriptionTierId}, subscriptionPlanId=${subscriptionPlanId}, " +
      "subscriptionFreeTrialId=${subscriptionFreeTrialId}, clientMutationId=${clientMutationId})"
}
