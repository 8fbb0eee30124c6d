/*
 * Describes the Apollo mutation that asks the server for the status of a user's subscription
 * payment. The single input object is written out by a delegated adapter. The companion's GraphQL
 * text selects the fields that the nested data classes mirror. The response is parsed through
 * SubscriptionPaymentStatusAdapter wrapped by obj(). The classes nest as Data, then
 * CheckSubscriptionPaymentStatus, then Payment, then TransactionDetails.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.FilterInputAdapter
import app.graphql.adapters.SubscriptionPaymentStatusAdapter
import app.graphql.input.CheckStatusOfUserSubscriptionPaymentInput
import java.io.IOException

data class CheckSubscriptionPaymentStatusMutation(
    val input: CheckStatusOfUserSubscriptionPaymentInput
) : Mutation<CheckSubscriptionPaymentStatusMutation.Data> {

    companion object CheckSubscriptionPaymentStatusMutationCompanion {
        val query =
            "mutation CheckSubscriptionPaymentStatus(\$input: CheckStatusOfUserSubscriptionPaymentInput!) { checkSubscriptionPaymentStatus(input: \$input) { clientMutationId errors { message } payment { id isPaid message paymentStatus paymentType provider subscriptionFreeTrialId subscriptionPlanId subscriptionTierId transactionDetails { checkoutId currency error paymentAmount } } } }"
    }

    data class Error(
        val message: String
    )

    data class TransactionDetails(
        val checkoutId: String?,
        val currency: String,
        val error: String,
        val paymentAmount: Double
    )

    /**
     * Every field is nullable, including isPaid and transactionDetails, so callers cannot assume a
     * payment outcome is present.
     */
    data class Payment(
        val id: String?,
        val isPaid: Boolean?,
        val message: String?,
        val paymentStatus: String?,
        val paymentType: String?,
        val provider: String?,
        val subscriptionFreeTrialId: String?,
        val subscriptionPlanId: String?,
        val subscriptionTierId: String?,
        val transactionDetails: TransactionDetails?
    )

    /**
     * payment is declared non-null while errors is a nullable list, so the model requires a
     * payment object even when errors are present.
     */
    data class CheckSubscriptionPaymentStatus(
        val clientMutationId: String?,
        val errors: List<Error>?,
        val payment: Payment
    )

    data class Data(val checkSubscriptionPaymentStatus: CheckSubscriptionPaymentStatus) :
        Mutation.Data


    override fun id() = "034fc13cbf30bf0bdd7c01f5e7e32aad03435537759338fff78df15294e56479"

    override fun document(): String = query

    override fun name(): String = "CheckSubscriptionPaymentStatus"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * obj() wraps the field adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> =
        SubscriptionPaymentStatusAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Variable writing is delegated, with the whole mutation passed in, so the adapter reads
        // input from it.
        FilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }
}
