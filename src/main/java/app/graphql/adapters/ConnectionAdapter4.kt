/*
 * Converts a page of debit card transactions between JSON and
 * CashbackDebitCardTransactionsQuery.DebitTransactions. Each element goes to TransactionAdapter4
 * and the paging block goes to PageInfoAdapter4. Both nested adapters are wrapped with obj(), so
 * each one reads inside its own JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackDebitCardTransactionsQuery

object ConnectionAdapter4 : Adapter<CashbackDebitCardTransactionsQuery.DebitTransactions> {
  private val RESPONSE_NAMES = listOf("nodes", "pageInfo")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CashbackDebitCardTransactionsQuery.DebitTransactions {
    var nodes: List<CashbackDebitCardTransactionsQuery.Node?>? = null
    var pageInfo: CashbackDebitCardTransactionsQuery.PageInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrappers apply from the inside out: each node object may be null, the list holds those
        // nodes, and the whole list may be null, which gives List<Node?>?.
        0 -> nodes = TransactionAdapter4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // nodes may stay null when absent. pageInfo is required, and its !! throws if the name never
    // arrived.
    return CashbackDebitCardTransactionsQuery.DebitTransactions(
      nodes = nodes,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CashbackDebitCardTransactionsQuery.DebitTransactions
  ) {
    writer.name("nodes")
    TransactionAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
