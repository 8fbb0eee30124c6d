package app.graphql

import app.graphql.adapters.LimitInputAdapter
import app.graphql.adapters.MeQueryAdapter
import ha.b_2
import ha.d_2
import ha.h0_2
import ha.q_2
import la.g_2

/**
 * The same limit is sent as first to both credit and debit transactions, so each list returns at
 * most limit nodes.
 */
data class CashbackCardsQuery(
  val limit: Int,
) : h0_2<CashbackCardsQuery.Data> {
  override fun c(): String = document()

  override fun name(): String = "CashbackCards"

  /**
   * The id must change together with document() whenever the query text changes.
   */
  override fun id(): String = "3be06a2ca405baa060b9fd2d9c22d44491977297f101e6e6aec83f4600f101be"

  // Wraps the response adapter as an object adapter with default options
  override fun b(): b_2<Data> = d_2.d(MeQueryAdapter, false, 1, null)

  override fun a(writer: g_2, customScalarAdapters: q_2) {
    LimitInputAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val me: Me?,
  ) : h0_2.a_2

  data class Me(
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

  /**
   * DebitTransactions, Node1 and PageInfo1 mirror the credit types field for field; they are
   * separate because each selection gets its own class.
   */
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
    /**
     * Paging is per list: each pageInfo carries its own hasNextPage and endCursor. With limit 10,
     * credit may end while debit still has pages.
     */
    fun document(): String = "query CashbackCards(\$limit: Int!) { me { meemCards { totalCashbackBalance totalCashbackCredit totalCashbackDebit creditTransactions(first: \$limit) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } debitTransactions(first: \$limit) { nodes { id transactionAmount transactionCashback transactionDate transactionName } pageInfo { hasNextPage endCursor } } } showMeemCardsSection showApplyForMeemCardButton } }"
  }
}
