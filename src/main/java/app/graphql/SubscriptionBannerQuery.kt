/*
 * Describes a GraphQL query that fetches one optional banner, filtered by banner type, total cost
 * and shop ID, and returns its title, description, background and action button. Apollo writes the
 * three variables through OrderInputAdapter, sends the operation by name() and document() or id(),
 * and parses the reply through SubscriptionBannerAdapter into the nested data classes below.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OrderInputAdapter
import app.graphql.adapters.SubscriptionBannerAdapter
import app.graphql.input.BannerType

/**
 * GraphQL query for fetching subscription banner information.
 */
data class SubscriptionBannerQuery(
    val type: Optional<BannerType?> = Optional.Absent,
    val totalCost: Optional<Double?> = Optional.Absent,
    val shopId: Optional<String?> = Optional.Absent,
) : Query<SubscriptionBannerQuery.Data> {

    /**
     * Each variable defaults to Optional.Absent, so SubscriptionBannerQuery() is valid with no
     * arguments; the nullable type inside Optional also lets a caller pass Present(null), which is
     * a different value from leaving the variable out.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = OrderInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = SubscriptionBannerAdapter.obj()

    override fun document(): String = query

    override fun id(): String = "9c0784e10acbf055ce414f8daec6a3a3e86127592edc8f1bc6c336fd6274fa6d"

    override fun name(): String = "SubscriptionBanner"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    companion object {
        // All three variables are declared nullable in the document, matching the Absent defaults
        // in the constructor.
        val query = """query SubscriptionBanner(${'$'}type: BannerTypeEnum, ${'$'}totalCost: Float, ${'$'}shopId: ID) { subscriptionBanner(type: ${'$'}type, totalCost: ${'$'}totalCost, shopId: ${'$'}shopId) { title { color label } description { color label } viewBg actionButton { action { args screen type } bgColor title { color label } } } }""".trimIndent()
    }

    /**
     * subscriptionBanner is nullable, so callers must handle a reply that carries no banner.
     */
    data class Data(
        val subscriptionBanner: SubscriptionBanner?,
    ) : Query.Data

    data class SubscriptionBanner(
        val title: Title,
        val description: Description?,
        val viewBg: String,
        val actionButton: ActionButton,
    )

    /**
     * Title, Description and ButtonTitle share the color and label shape but stay separate types,
     * one per selection in the query.
     */
    data class Title(
        val color: String,
        val label: String,
    )

    data class Description(
        val color: String,
        val label: String,
    )

    /**
     * action may be null, while bgColor and title are non-null in every parsed button.
     */
    data class ActionButton(
        val action: Action?,
        val bgColor: String,
        val title: ButtonTitle,
    )

    /**
     * args is selected as a scalar with no sub-fields, so its value is held untyped as Any? and
     * its shape is left to whatever reads it.
     */
    data class Action(
        val args: Any?,
        val screen: String,
        val type: String,
    )

    data class ButtonTitle(
        val color: String,
        val label: String,
    )
}
