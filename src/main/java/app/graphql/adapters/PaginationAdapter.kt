/*
 * Writes the limit and cursor variables of CashbackCreditCardTransactionsQuery as a required
 * integer and a required string; fromJson rejects reading them back by throwing
 * IllegalStateException.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCreditCardTransactionsQuery

object PaginationAdapter : Adapter<CashbackCreditCardTransactionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery) {
    // Neither value is wrapped in Optional, so both keys are written on every call, with the
    // object braces supplied by the caller.
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
