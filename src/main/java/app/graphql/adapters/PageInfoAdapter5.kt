/*
 * Converts the pagination info of CashbackCreditCardTransactionsQuery to and from JSON:
 * hasNextPage is a required boolean, while endCursor may be absent or null and is read and written
 * with NullableStringAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCreditCardTransactionsQuery

object PageInfoAdapter5 : Adapter<CashbackCreditCardTransactionsQuery.PageInfo> {
  private val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.PageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null

    readerLoop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter turns a JSON null into a Kotlin null, and a missing endCursor key
        // also leaves the local null, so both cases build a PageInfo with endCursor = null.
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@readerLoop
      }
    }

    return CashbackCreditCardTransactionsQuery.PageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.PageInfo) {
    // with(value) lets hasNextPage and endCursor below refer to the properties of value directly.
    with(value) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, endCursor)
    }
  }
}
