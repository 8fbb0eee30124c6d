/*
 * Describes a GraphQL mutation that updates a user's subscription payment and returns the payment
 * record with its transaction details. The outer class holds the single input value.
 * serializeVariables hands it to InputAdapter5 to write the variables JSON, document() supplies
 * the query text sent with it, and adapter() reads the reply into the nested Data tree. Each
 * nested class mirrors one selection level in DOCUMENT: Data, then UpdateSubscriptionPayment, then
 * Payment and Error, then TransactionDetails. All types compare and hash by value, field by field.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import app.graphql.adapters.InputAdapter5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.UpdateSubscriptionPaymentAdapter
import java.io.IOException
import app.graphql.input.UpdateUserSubscriptionPaymentInput

/**
 * Equality, hashing and toString depend only on input, so two mutations with equal inputs are
 * interchangeable as map or set keys.
 */
class UpdateSubscriptionPaymentMutation(val input: UpdateUserSubscriptionPaymentInput)
    : Mutation<UpdateSubscriptionPaymentMutation.Data> {
    
    /**
     * Passes the whole mutation rather than input alone, so the adapter reads the variables from
     * this object; any IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
            = InputAdapter5.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the response adapter so that it reads a JSON object into Data; the field names
     * that adapter expects must match the selection set in DOCUMENT.
     */
    override fun adapter(): Adapter<Data> = UpdateSubscriptionPaymentAdapter.obj()

    override fun document(): String = DOCUMENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSubscriptionPaymentMutation) return false
        if (input != other.input) return false
        
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun id(): String {
        return ID
    }

    /**
     * Names the root field "data" with object type "Mutation" and gives it no arguments or
     * selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Must match the operation name written after the mutation keyword in DOCUMENT.
     */
    override fun name(): String {
        return "UpdateSubscriptionPayment"
    }

    override fun toString(): String {
        return "UpdateSubscriptionPaymentMutation(input=$input)"
    }

    companion object {
        /**
         * A getter, so the string is rebuilt on each access; ${'$'} emits a literal dollar sign,
         * giving $input in the query text instead of a Kotlin template. Adding or removing fields
         * here needs matching changes to the nested classes and the response adapter.
         */
        val DOCUMENT : String
            get() =
                "mutation UpdateSubscriptionPayment(${'$'}input: UpdateUserSubscriptionPaymentInput!) {" +
                    " updateSubscriptionPayment(input: ${'$'}input) { clientMutationId errors { message } payment { id" +
                    " isPaid message paymentStatus paymentType provider subscriptionFreeTrialId subscriptionPlanId" +
                    " subscriptionTierId transactionDetails { checkoutId currency error paymentAmount } } } }"

        /**
         * Fixed value returned by id(); it is not derived from DOCUMENT here, so editing the
         * document text leaves it unchanged.
         */
        const val ID : String =
            "369809b5c6acfea1587146883cac4ab80d41c487afd9a837d9e9c0a50cccc4da"
    }

    /**
     * Root of the parsed response; updateSubscriptionPayment is non-null, so every Data instance
     * carries a payload object.
     */
    class Data(val updateSubscriptionPayment: UpdateSubscriptionPayment) : Mutation.Data {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (updateSubscriptionPayment != other.updateSubscriptionPayment) return false
            
            return true
        }

        override fun hashCode(): Int {
            return updateSubscriptionPayment.hashCode()
        }

        override fun toString(): String {
            return "Data(updateSubscriptionPayment=$updateSubscriptionPayment)"
        }
    }

    /**
     * clientMutationId and errors may be null, while payment may not.
     */
    class UpdateSubscriptionPayment(
        val clientMutationId: String?,
        val errors: List<Error>?,
        val payment: Payment
    ) {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateSubscriptionPayment) return false
            if (clientMutationId != other.clientMutationId) return false
            if (errors != other.errors) return false
            if (payment != other.payment) return false
            
            return true
        }

        override fun hashCode(): Int {
            // hashCode on a nullable receiver returns 0 for null, so a null clientMutationId
            // starts result at 0 and the next step gives 31 * 0 + errors.hashCode().
            var result = clientMutationId.hashCode()
            result = 31 * result + errors.hashCode()
            result = 31 * result + payment.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdateSubscriptionPayment(clientMutationId=$clientMutationId, errors=$errors," +
                " payment=$payment)"
        }
    }

    /**
     * Every field is nullable, so a payment with all fields missing is valid and equals any other
     * such payment.
     */
    class Payment(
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
    ) {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payment) return false
            if (id != other.id) return false
            if (isPaid != other.isPaid) return false
            if (message != other.message) return false
            if (paymentStatus != other.paymentStatus) return false
            if (paymentType != other.paymentType) return false
            if (provider != other.provider) return false
            if (subscriptionFreeTrialId != other.subscriptionFreeTrialId) return false
            if (subscriptionPlanId != other.subscriptionPlanId) return false
            if (subscriptionTierId != other.subscriptionTierId) return false
            if (transactionDetails != other.transactionDetails) return false
            
            return true
        }

        /**
         * Same 31-multiplier chain as above; each null field contributes 0 before the next
         * multiplication.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + isPaid.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + paymentStatus.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + provider.hashCode()
            result = 31 * result + subscriptionFreeTrialId.hashCode()
            result = 31 * result + subscriptionPlanId.hashCode()
            result = 31 * result + subscriptionTierId.hashCode()
            result = 31 * result + transactionDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "Payment(id=$id, isPaid=$isPaid, message=$message," +
                " paymentStatus=$paymentStatus, paymentType=$paymentType, provider=$provider," +
                " subscriptionFreeTrialId=$subscriptionFreeTrialId," +
                " subscriptionPlanId=$subscriptionPlanId," +
                " subscriptionTierId=$subscriptionTierId," +
                " transactionDetails=$transactionDetails)"
        }
    }

    /**
     * One entry of the errors list; message is required.
     */
    class Error(val message: String) {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (message != other.message) return false
            
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Error(message=$message)"
        }
    }

    /**
     * currency, error and paymentAmount are non-null, and only checkoutId may be absent.
     */
    class TransactionDetails(
        val checkoutId: String?,
        val currency: String,
        val error: String,
        val paymentAmount: Double
    ) {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransactionDetails) return false
            if (checkoutId != other.checkoutId) return false
            if (currency != other.currency) return false
            if (error != other.error) return false
            // compareTo uses a total order, unlike ==: two NaN amounts count as equal, while 0.0
            // and -0.0 do not, which keeps equals consistent with Double.hashCode below.
            if (paymentAmount.compareTo(other.paymentAmount) != 0) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = checkoutId.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + paymentAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "TransactionDetails(checkoutId=$checkoutId, currency=$currency," +
                " error=$error, paymentAmount=$paymentAmount)"
        }
    }
}
