/*
 * Defines an Apollo GraphQL query with no variables that fetches the active subscription payment
 * under the `me` field, including its transaction details. The Apollo runtime takes the operation
 * text from document(), a fixed identifier from id(), and the response parser from adapter(). The
 * parser fills the nested chain Data, Me, ActiveSubscriptionPayment and TransactionDetails, where
 * each level may be null except the three required transaction fields.
 */
package app.graphql




import app.graphql.adapters.ViewerQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
class ActiveSubscriptionPaymentQuery : Query<ActiveSubscriptionPaymentQuery.Data> {

    companion object {
        /**
         * Each selected field has a matching property in ActiveSubscriptionPayment or
         * TransactionDetails, so adding a field means changing the text, the data class and the
         * adapter together.
         */
        fun queryText(): String = """query ActiveSubscriptionPayment { me { activeSubscriptionPayment { id isPaid message paymentStatus paymentType provider subscriptionFreeTrialId subscriptionPlanId subscriptionTierId transactionDetails { checkoutId currency error paymentAmount } } } }"""
    }

    override fun id(): String =
        "bdbf07972fa7c87d8cb3db32e4ef3252695efc507f5ff398f37900dd2d511315"

    override fun name(): String = "ActiveSubscriptionPayment"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document(): String = queryText()

    override fun adapter(): Adapter<Data> = ViewerQueryAdapter.obj()

    /**
     * The body is empty because the query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == ActiveSubscriptionPaymentQuery::class

    /**
     * This returns the class hash so that it agrees with equals, where every instance is equal.
     */
    override fun hashCode(): Int = ActiveSubscriptionPaymentQuery::class.hashCode()

    data class Data(val me: Me?) : Query.Data

    data class Me(val activeSubscriptionPayment: ActiveSubscriptionPayment?)

    data class ActiveSubscriptionPayment(
        val id: String?,
        val isPaid: Boolean?,
        val message: String?,
        val paymentStatus: String?,
        val paymentType: String?,
        val provider: String?,
        val subscriptionFreeTrialId: String?,
        val subscriptionPlanId: String?,
        val subscriptionTierId: String?,
        val transactionDetails: TransactionDetails?,
    )

    /**
     * currency, error and paymentAmount are non-null, unlike every other payment field, so a
     * parsed TransactionDetails always carries them.
     */
    data class TransactionDetails(
        val checkoutId: String?,
        val currency: String,
        val error: String,
        val paymentAmount: Double,
    )
}
