/*
 * Defines a GraphQL query with no variables that fetches the user's subscription summary: the
 * free-trial flag, current plan details, total savings and savings per order. Apollo sends the
 * text from document() together with id() and name(), writes no variables, and parses the reply
 * through SubscriptionInfoAdapter2 into Data and its nested classes. Because the query has no
 * variables, equals and hashCode treat every instance as the same query.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SubscriptionInfoAdapter2

class UserSubscriptionInfoQuery : Query<UserSubscriptionInfoQuery.Data> {

    /**
     * The Query/Mutation to be run on the server
     */
    companion object {
        /**
         * Same getter pattern as above. The selection takes no arguments, which matches
         * serializeVariables writing nothing.
         */
        val query: String
            get() = "query UserSubscriptionInfo { subscriptionInfo { hasFreeTrial subscriptionDetail { planName planNameEn planId id subscriptionName subscriptionLogo { id url } endDate discountedPrice actualPrice currency description } totalSave { label color labelTitle currency description } orderDetails { id shop { name logo } date savedAmount } } }"
    }

    override fun adapter(): Adapter<Data> {
        return SubscriptionInfoAdapter2.obj()
    }

    override fun id(): String = "bab19ab69ac682b7f059a09535b9ae70bdb968557e7f48ea06348aaf3ad177cf"

    override fun name(): String = "UserSubscriptionInfo"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document(): String {
        return query
    }

    /**
     * Any other instance of this exact class is equal, since there is no state to compare. A
     * subclass instance is not equal, because the KClass must match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes the KClass, so all equal instances share one hash code and equals and hashCode stay
     * consistent.
     */
    override fun hashCode(): Int {
        return this.javaClass.kotlin.hashCode()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This query has no variables.
    }

    data class Data(
        val subscriptionInfo: SubscriptionInfo
    ) : Query.Data

    /**
     * Every field here is non-null. In the nested classes, only Shop.logo and
     * SubscriptionDetail.discountedPrice can be null.
     */
    data class SubscriptionInfo  (
        val hasFreeTrial: Boolean,
        val subscriptionDetail: SubscriptionDetail,
        val totalSave:TotalSave,
        val orderDetails: List<OrderDetail>
    ){
    }
    data class OrderDetail(
        val id: String,
        val shop:Shop,
        val date:String,
        val savedAmount:Double
    ){}
    data class Shop(
        val name: String,
        val logo: String?,
        ){
    }
    data class SubscriptionDetail (
        val planName: String,
        val planNameEn: String,
        val planId: String,
        val id: String,
        val subscriptionName:String,
        val subscriptionLogo:SubscriptionLogo,
        val endDate:String,
        val discountedPrice:Double?,
        val actualPrice:Double,
        val currency:String,
        val description:String
    ){}
    data class SubscriptionLogo (
        val id: String,
        val url: String,
    ){}

    data class TotalSave (
        val label: Double,
        val color: String,
        val labelTitle:String,
        val currency: String,
        val description:String
    ){}

}
