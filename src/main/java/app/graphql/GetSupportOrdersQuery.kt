/*
 * Models a paginated GraphQL query for support orders as an Apollo Query. The four optional cursor
 * arguments are written out as variables by PaginationArgsAdapter, and the document text comes
 * from the companion's text(). Responses are read into the nested data classes through the adapter
 * from adapter(), and those classes mirror the selection set in that text.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.PaginationArgsAdapter
import app.graphql.adapters.SupportAdapter3
import app.graphql.input.OrderStatus3
import app.graphql2.PageInfoModel
import java.io.IOException

/**
 * Each argument defaults to Optional.Absent, so a query built with no arguments sets none of the
 * four.
 */
data class GetSupportOrdersQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent
) : Query<GetSupportOrdersQuery.Data> {

    override fun id(): String = "5800a6336af79de3fe3a8e0abb393277bb9530a99b2fdb5c3b9674154587526e"

    /**
     * Builds the string anew from text() on each call.
     */
    override fun document(): String = text()

    override fun name(): String = "GetSupportOrders"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): Adapter<Data> = SupportAdapter3.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands the whole query object to the adapter, which reads the four arguments from it.
        PaginationArgsAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val support: Support) : Query.Data

    companion object {
        /** GraphQL document of this query, including the PageInfoModel fragment. */
        fun text(): String = buildString {
            append(
                "query GetSupportOrders(\$first: Int, \$after: String, \$last: Int, \$before: String) { support { orders(first: \$first, after: \$after, last: \$last, before: \$before) { pageInfo { __typename ...PageInfoModel } activeOrder: nodes { id createdAt support { status { title type } } details { shop { name logo } isLaas laasOrderDetail { shopName } bill { totalCost } } } } } }"
            )
            // The query spreads ...PageInfoModel, and GraphQL requires every spread fragment to be
            // defined in the same document. That is why this definition is appended after the
            // operation.
            append("  fragment PageInfoModel on PageInfo { hasPreviousPage hasNextPage endCursor startCursor }")
        }
    }

    data class Support(val orders: Orders)

    /**
     * activeOrder is the alias given to nodes in the query. Both the list and its elements may be
     * null.
     */
    data class Orders(val pageInfo: PageInfo, val activeOrder: List<ActiveOrder?>?)

    data class ActiveOrder(
        val id: String, val createdAt: Any, val support: SupportInfo, val details: Details?
    )

    data class SupportInfo(val status: Status)

    data class Status(val title: String, val type: OrderStatus3)

    data class Details(
        val shop: Shop, val isLaas: Boolean, val laasOrderDetail: LaasOrderDetail?, val bill: Bill?
    )

    data class Shop(val name: String, val logo: String)

    data class LaasOrderDetail(val shopName: String)

    data class Bill(val totalCost: Double?)

    /**
     * __typename is selected beside the fragment spread, and pageInfoModel holds the fragment's
     * four fields.
     */
    data class PageInfo(val __typename: String, val pageInfoModel: PageInfoModel)
}
