/*
 * Describes a parameterless GraphQL query that fetches subscription plans: a display button, an
 * optional logo, the package list with prices, and the auto-renew flag. Because there are no
 * variables, serializeVariables writes nothing. SubscriptionPlansAdapter parses the reply into the
 * nested Data classes. The class holds no state, so equals and hashCode make all its instances
 * interchangeable.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SubscriptionPlansAdapter

class SubscriptionPlansQuery : Query<SubscriptionPlansQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables
    }

    override fun adapter(): Adapter<Data> = SubscriptionPlansAdapter.obj()
    override fun document(): String = query()
    override fun name(): String = "SubscriptionPlans"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun id(): String = "34454ec46c8c9fee6ec474a3bffe9af944e99ffdc259870892b35ba43cba5509"

    companion object {
        /**
         * Each field selected here needs a matching property in the data classes below, since the
         * adapter fills them from this selection.
         */
        fun query() = """query SubscriptionPlans { subscriptionPlans { button { bgColor color label } logo { id url } packages { actualPrice { color currency label } description { color label } discountedPrice { color currency label } placeOrderNote name freeTrialId subscriptionPlanId subscriptionTierId } isAutoRenew } }"""
    }

    /**
     * Equality depends only on the runtime class, so any two SubscriptionPlansQuery instances are
     * equal, while a subclass instance never equals a base one.
     */
    override fun equals(other: Any?) = other != null && other::class == this::class
    /**
     * Hashing the class keeps hashCode consistent with equals, so every equal instance gets the
     * same hash.
     */
    override fun hashCode(): Int = this::class.hashCode()

    data class Data(val subscriptionPlans: SubscriptionPlans) : Query.Data
    /**
     * logo may be null, and packages is non-null but may still be an empty list.
     */
    data class SubscriptionPlans(
        val button: Button,
        val logo: Logo?,
        val packages: List<Package>,
        val isAutoRenew: Boolean
    )

    data class Button(
        val bgColor: String,
        val color: String,
        val label: String
    )

    data class Logo(
        val id: String,
        val url: String
    )

    /**
     * discountedPrice and freeTrialId are nullable, so a package without a discount or free trial
     * holds null instead of a default. The plan and tier ids are always present as Int.
     */
    data class Package(
        val actualPrice: ActualPrice,
        val description: Description,
        val discountedPrice: DiscountedPrice?,
        val placeOrderNote: String,
        val name: String,
        val freeTrialId: Int?,
        val subscriptionPlanId: Int,
        val subscriptionTierId: Int
    )


    data class ActualPrice(
        val color: String,
        val currency: String,
        val label: String
    )

    data class Description(
        val color: String,
        val label: String
    )

    data class DiscountedPrice(
        val color: String,
        val currency: String,
        val label: String
    )
}
