/*
 * Describes a paged GraphQL query for the current user's credit-card cashback transactions,
 * pairing the query text with the adapters that write its two variables and parse the reply.
 * Callers build it with a page size and a cursor. Apollo then calls serializeVariables, document
 * or id, and adapter to turn the response into the nested Data tree. Every level from me down to
 * nodes may be null, so readers must check each step, while pageInfo is always present once
 * creditTransactions is.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeAdapter6
import app.graphql.adapters.PaginationAdapter

data class CashbackCreditCardTransactionsQuery(
    val limit: Int,
    val cursor: String
) : Query<CashbackCreditCardTransactionsQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Hands variable writing to PaginationAdapter; the names it writes must match $limit and
        // $cursor in operationDocument.
        PaginationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return MeAdapter6.obj()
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

    data class Data(
        val me: Me?
    ) : Query.Data

    data class Me(
        val meemCards: MeemCards?
    )

    data class MeemCards(
        val creditTransactions: CreditTransactions?
    )

    data class CreditTransactions(
        val nodes: List<Node>?,
        val pageInfo: PageInfo
    )

    data class Node(
        val id: String,
        val transactionAmount: Double?,
        val transactionCashback: Double?,
        val transactionDate: String?,
        val transactionName: String?
    )

    /**
     * endCursor from one reply becomes the next query's cursor, because the document passes
     * $cursor as after; stop fetching when hasNextPage is false.
     */
    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?
    )

    companion object {
        val OPERATION_NAME: String = "CashbackCreditCardTransactions"

        fun operationDocument(): String =
            "query CashbackCreditCardTransactions(${'$'}limit: Int!, ${'$'}cursor: String!) { me { meemCards { creditTransactions(first: ${'$'}limit, after: ${'$'}cursor) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } } } }"

        val ID: String = "c5bdb8ae57d7452ce55299bdb5549ba1d8089cf5b78f4260dbafd3c0b15cc2ee"
    }
}
