/*
 * Builds the GraphQL query that asks the server which payment steps apply to an order, given its
 * item and total costs, delivery coordinates and shop. The seven constructor values become the
 * query's variables through CostInputAdapter. OrderPaymentFlowAdapter parses the reply into a
 * non-null list of options, each with a code, a label and an optional flag.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CostInputAdapter
import app.graphql.adapters.OrderPaymentFlowAdapter

/**
 * branchId and buyerPaymentOptionId use Apollo's Optional so a caller can leave them out entirely;
 * they are the only variables the document declares as nullable Int, while the other five are
 * required.
 */
data class OrderPaymentFlowQuery(
    val itemCost: Double,
    val totalCost: Double,
    val latitude: Double,
    val longitude: Double,
    val shopId: String,
    val branchId: Optional<Int>,
    val buyerPaymentOptionId: Optional<Int>
) : Query<OrderPaymentFlowQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        CostInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return OrderPaymentFlowAdapter.obj()
    }

    override fun document(): String {
        return operationDocument()
    }

    override fun id(): String {
        return ID
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * The list itself is non-null, but it may still come back empty.
     */
    data class Data(
        val orderPaymentFlow: List<OrderPaymentOption>
    ) : Query.Data

    data class OrderPaymentOption(
        val code: String,
        val label: String,
        val optional: Boolean
    )

    companion object {
        val OPERATION_NAME: String = "OrderPaymentFlow"

        fun operationDocument(): String =
            "query OrderPaymentFlow(${'$'}itemCost: Float!, ${'$'}totalCost: Float!, ${'$'}latitude: Float!, ${'$'}longitude: Float!, ${'$'}shopId: String!, ${'$'}branchId: Int, ${'$'}buyerPaymentOptionId: Int) { orderPaymentFlow(itemCost: ${'$'}itemCost, totalCost: ${'$'}totalCost, latitude: ${'$'}latitude, longitude: ${'$'}longitude, shopId: ${'$'}shopId, branchId: ${'$'}branchId, buyerPaymentOptionId: ${'$'}buyerPaymentOptionId) { code label optional } }"

        val ID: String = "bcf85618d92f34d127cc47ee92904e99338db4a25a4f7a85e0dbb3a0d9545bbb"
    }
}
