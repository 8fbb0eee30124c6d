/*
 * Converts one cashback credit card transaction node between JSON and
 * CashbackCreditCardTransactionsQuery.Node. id is the only required field; amount and cashback are
 * optional doubles, and date and name are optional strings.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCreditCardTransactionsQuery

object TransactionAdapter3 : Adapter<CashbackCreditCardTransactionsQuery.Node> {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering the names
   * means reordering the when branches as well.
   */
  private val RESPONSE_NAMES = listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.Node {
    var id: String? = null
    var transactionAmount: Double? = null
    var transactionCashback: Double? = null
    var transactionDate: String? = null
    var transactionName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id uses the non-null StringAdapter, so unlike the four fields below it does not accept a
        // JSON null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Amounts are read as Double, so a value like 12.5 keeps its fraction; no rounding or
        // currency handling happens here.
        1 -> transactionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> transactionCashback = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> transactionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> transactionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For example, {"id":"t1","transactionAmount":12.5} gives Node(id = "t1", transactionAmount =
    // 12.5) with cashback, date and name null. Without id, the !! throws.
    return CashbackCreditCardTransactionsQuery.Node(
      id = id!!,
      transactionAmount = transactionAmount,
      transactionCashback = transactionCashback,
      transactionDate = transactionDate,
      transactionName = transactionName
    )
  }

  /**
   * All five keys are always written, and null values are written as explicit JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("transactionAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionAmount)
    writer.name("transactionCashback")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionCashback)
    writer.name("transactionDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionDate)
    writer.name("transactionName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionName)
  }
}
