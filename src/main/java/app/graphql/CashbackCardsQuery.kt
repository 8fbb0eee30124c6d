/*
 * Describes the CashbackCards GraphQL query for the Apollo runtime: its text, name, id, root field
 * and typed result tree. The runtime calls serializeVariables to write the limit variable through
 * LimitInputAdapter and sends the document. It then parses the JSON reply with the adapter from
 * adapter() into Data, which nests the user, the cashback totals and two separate transaction
 * pages.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LimitInputAdapter
import app.graphql.adapters.MeQueryAdapter

/**
 * The single limit variable is used as first for both creditTransactions and debitTransactions, so
 * limit = 10 asks for at most 10 of each, up to 20 nodes in all.
 */
data class CashbackCardsQuery(
  val limit: Int,
) : Query<CashbackCardsQuery.Data> {
  /**
   * Returns the same text as the companion function, which can also be read without building a
   * query.
   */
  override fun document(): String = Companion.document()

  override fun name(): String = "CashbackCards"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun id(): String = "3be06a2ca405baa060b9fd2d9c22d44491977297f101e6e6aec83f4600f101be"

  // Wraps the response adapter as an object adapter with default options
  override fun adapter(): Adapter<Data> = MeQueryAdapter.obj()

  /**
   * Hands the whole query object to LimitInputAdapter, which writes the variables JSON that is
   * sent with the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LimitInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val me: MeUser?,
  ) : Query.Data

  data class MeUser(
    val meemCards: MeemCards?,
    val showMeemCardsSection: Boolean,
    val showApplyForMeemCardButton: Boolean,
  )

  data class MeemCards(
    val totalCashbackBalance: Double,
    val totalCashbackCredit: Double,
    val totalCashbackDebit: Double,
    val creditTransactions: CreditTransactions?,
    val debitTransactions: DebitTransactions?,
  )

  /**
   * Node and Node1, like PageInfo and PageInfo1, have the same fields but are separate types
   * because each belongs to its own selection in the document, so code that handles both lists
   * must handle each type.
   */
  data class CreditTransactions(
    val nodes: List<Node>?,
    val pageInfo: PageInfo,
  )

  data class Node(
    val id: String,
    val transactionAmount: Double?,
    val transactionCashback: Double?,
    val transactionDate: String?,
    val transactionName: String?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  data class DebitTransactions(
    val nodes: List<Node1>?,
    val pageInfo: PageInfo1,
  )

  data class Node1(
    val id: String,
    val transactionAmount: Double?,
    val transactionCashback: Double?,
    val transactionDate: String?,
    val transactionName: String?,
  )

  data class PageInfo1(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  companion object {
    fun document(): String = "query CashbackCards(\$limit: Int!) { me { meemCards { totalCashbackBalance totalCashbackCredit totalCashbackDebit creditTransactions(first: \$limit) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } debitTransactions(first: \$limit) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } } showMeemCardsSection showApplyForMeemCardButton } }"
  }
}
