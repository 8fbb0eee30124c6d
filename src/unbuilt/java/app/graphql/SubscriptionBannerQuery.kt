package app.graphql

import app.graphql.adapters.OrderInputAdapter
import app.graphql.adapters.SubscriptionBannerAdapter
import app.graphql.input.BannerType
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import ha.GraphQlOperation
import ha.Optional2
import la.JsonWriter

/**
 * GraphQL query for fetching subscription banner information.
 */
data class SubscriptionBannerQuery(
    val type: Optional2<BannerType> = Optional2.Absent,
    val totalCost: Optional2<Double> = Optional2.Absent,
    val shopId: Optional2<String> = Optional2.Absent,
) : GraphQlOperation<SubscriptionBannerQuery.Data> {

    /**
     * Variables are written by OrderInputAdapter, so absent fields in type, totalCost and shopId
     * are left out of the request rather than sent as null.
     */
    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = OrderInputAdapter.toJson(writer, customScalarAdapters, this)

    override fun responseAdapter(): Adapter3<Data> = Adapters.d(
        SubscriptionBannerAdapter,
        false
    )

    override fun document(): String = query

    override fun id(): String = "9c0784e10acbf055ce414f8daec6a3a3e86127592edc8f1bc6c336fd6274fa6d"

    override fun name(): String = "SubscriptionBanner"

    companion object {
        /**
         * Variable names and selected fields here must match the adapters and data classes; a
         * field added to the query without a matching property will not be read back.
         */
        val query = """query SubscriptionBanner(${'$'}type: BannerTypeEnum, ${'$'}totalCost: Float, ${'$'}shopId: ID) { subscriptionBanner(type: ${'$'}type, totalCost: ${'$'}totalCost, shopId: ${'$'}shopId) { title { color label } description { color label } viewBg actionButton { action { args screen type } bgColor title { color label } } } }""".trimIndent()
    }

    /**
     * subscriptionBanner is nullable, so a response with no banner still parses and callers must
     * handle null.
     */
    data class Data(
        val subscriptionBanner: SubscriptionBanner?,
    ) : GraphQlOperation.OperationData

    data class SubscriptionBanner(
        val title: Title,
        val description: Description?,
        val viewBg: String,
        val actionButton: ActionButton,
    )

    data class Title(
        val color: String,
        val label: String,
    )

    data class Description(
        val color: String,
        val label: String,
    )

    data class ActionButton(
        val action: Action?,
        val bgColor: String,
        val title: Title1,
    )

    /**
     * args stays untyped because its shape varies by action; callers cast it themselves.
     */
    data class Action(
        val args: Any?,
        val screen: String,
        val type: String,
    )

    data class Title1(
        val color: String,
        val label: String,
    )
}
