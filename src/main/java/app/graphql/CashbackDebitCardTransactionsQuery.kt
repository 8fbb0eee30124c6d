/*
 * Declares a cursor-paginated GraphQL query for the Apollo runtime that fetches debit-card
 * transactions with cashback under me.meemCards. Apollo sends the text from document() together
 * with id() and name(). Variable writing is handed to ProgressLayoutBinding. adapter() gives
 * MeWrapperAdapter, which parses the reply into the nested classes Data, Me, MeemCards and
 * DebitTransactions. To page, a caller reads PageInfo and builds a new instance with endCursor as
 * the cursor.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MeWrapperAdapter
import app.graphql.adapters.ProgressLayoutBinding
import java.io.IOException

/**
 * Pagination query
 */
data class CashbackDebitCardTransactionsQuery(val limit: Int, val cursor: String) : Query<CashbackDebitCardTransactionsQuery.Data> {

    companion object {
        /**
         * Built by a getter, so the string is produced again on each read. ${'$'} emits a literal
         * dollar sign, so Kotlin does not treat $limit and $cursor as string templates.
         */
        val query: String
            get() = "query CashbackDebitCardTransactions(${'$'}limit: Int!, ${'$'}cursor: String!) { me { meemCards { debitTransactions(first: ${'$'}limit, after: ${'$'}cursor) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } } } }"
    }

    override fun id(): String {
        return "e63bb17e3db29f96f31157cfa84a80151bda091963e07dc48ae8f0dbe2ffc604"
    }

    override fun name() = "CashbackDebitCardTransactions"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun document(): String {
        return query
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole query, so the binding has both limit and cursor to write.
        ProgressLayoutBinding.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return MeWrapperAdapter.obj()
    }

    data class Data(
        val me: Me?
    ): Query.Data

    data class Me(
        val meemCards: MeemCards?
    )

    data class MeemCards(
        val debitTransactions: DebitTransactions?
    )

    data class DebitTransactions(
        val nodes: List<Node?>?,
        val pageInfo: PageInfo
    )

    data class Node(
        val id: String,
        val transactionAmount: Double?,
        val transactionCashback: Double?,
        val transactionDate: String?,
        val transactionName: String?
    )

    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?
    )

}
