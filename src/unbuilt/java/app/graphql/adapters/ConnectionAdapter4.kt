package app.graphql.adapters

import app.graphql.CashbackDebitCardTransactionsQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes one page of debit transactions. The list may be null and may hold null entries,
 * while pageInfo is required.
 */
object ConnectionAdapter4 : Adapter3<CashbackDebitCardTransactionsQuery.DebitTransactions> {
  private val RESPONSE_NAMES = listOf("nodes", "pageInfo")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CashbackDebitCardTransactionsQuery.DebitTransactions {
    var nodes: List<CashbackDebitCardTransactionsQuery.Transaction?>? = null
    var pageInfo: CashbackDebitCardTransactionsQuery.PageInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Two nullable layers: the whole list may be null, and each element may be null
        // individually.
        0 -> nodes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TransactionAdapter4)))).fromJson(reader, customScalarAdapters)
        1 -> pageInfo = Adapters.obj(PageInfoAdapter4).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // pageInfo is asserted non-null, so a response without it throws here even when nodes were
    // read.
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
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TransactionAdapter4)))).toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    Adapters.obj(PageInfoAdapter4).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
