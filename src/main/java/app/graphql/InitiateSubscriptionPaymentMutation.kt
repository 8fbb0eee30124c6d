/*
 * Describes one GraphQL mutation that starts a subscription payment, in the shape the Apollo
 * runtime uses. The runtime reads the operation text from document(), writes the single input
 * variable through serializeVariables, and parses the reply through adapter() into the nested Data
 * classes. The Data tree mirrors the selection set in the companion document, so a field added to
 * the query text needs a matching constructor parameter and adapter change. As a data class, two
 * instances with equal input compare and hash equally.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InitiatePaymentMutationAdapter
import app.graphql.adapters.InputTypeAdapter3
import app.graphql.input.InitiateSubscriptionPaymentInput
import java.io.IOException

data class InitiateSubscriptionPaymentMutation(val input: InitiateSubscriptionPaymentInput) : Mutation<InitiateSubscriptionPaymentMutation.Data> {
  // Operation document
  override fun document(): String = InitiateSubscriptionPaymentMutation.document

  override fun name(): String = "InitiateSubscriptionPayment"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun id(): String = "e00b0a1f07af74b6da705597e8bcf412f067edf4198148253349ce98be0dcd58"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = InputTypeAdapter3.toJson(writer, customScalarAdapters, this)

  // Response adapter
  override fun adapter(): Adapter<InitiateSubscriptionPaymentMutation.Data> = InitiatePaymentMutationAdapter.obj()

  data class Data(val initiateSubscriptionPayment: InitiateSubscriptionPaymentPayload) : Mutation.Data

  /**
   * Payment is non-null while errors may be null, so a reply with no payment object can't be built
   * into this class, even when errors are reported.
   */
  data class InitiateSubscriptionPaymentPayload(val clientMutationId: String?, val errors: List<Error>?, val payment: InitiateSubscriptionPaymentPaymentDetails)

  data class Error(val message: String)

  data class InitiateSubscriptionPaymentPaymentDetails(val id: String?, val isPaid: Boolean?, val message: String?, val paymentStatus: String?, val paymentType: String?, val provider: String?, val subscriptionFreeTrialId: String?, val subscriptionPlanId: String?, val subscriptionTierId: String?, val transactionDetails: TransactionDetails?)

  /**
   * Unlike the payment fields, currency, error and paymentAmount are non-null, so a
   * transactionDetails object missing any of them can't fill this class; checkoutId alone may be
   * absent.
   */
  data class TransactionDetails(val checkoutId: String?, val currency: String, val error: String, val paymentAmount: Double)

  companion object {
    /**
     * This is a getter, so the string is rebuilt on each access. Inside the raw string, ${'$'}
     * produces a literal dollar sign, so the text reads $input.
     */
    val document: String
      get() = """mutation InitiateSubscriptionPayment(${'$'}input: InitiateUserSubscriptionPaymentInput!) { initiateSubscriptionPayment(input: ${'$'}input) { clientMutationId errors { message } payment { id isPaid message paymentStatus paymentType provider subscriptionFreeTrialId subscriptionPlanId subscriptionTierId transactionDetails { checkoutId currency error paymentAmount } } } }"""
  }
}
