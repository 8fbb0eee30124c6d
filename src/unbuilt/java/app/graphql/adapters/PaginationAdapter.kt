package app.graphql.adapters

import app.graphql.CashbackCreditCardTransactionsQuery

/**
 * Write-only adapter for query variables; reading it from a response throws.
 */
object PaginationAdapter : ha.b_2<CashbackCreditCardTransactionsQuery> {
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): CashbackCreditCardTransactionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: CashbackCreditCardTransactionsQuery) {
    // limit and cursor are always written, through different adapters: the int adapter for limit
    // and the string adapter for cursor.
    writer.Y("limit")
    ha.d_2.b.b(writer, customScalarAdapters, value.limit)
    writer.Y("cursor")
    ha.d_2.a.b(writer, customScalarAdapters, value.cursor)
  }
}
