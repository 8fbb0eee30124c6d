/*
 * Converts one transaction entry of the cashback cards query between JSON and TransactionData.
 * Only id is required; amount, cashback, date and name are nullable and stay null when absent.
 * fromJson collects the fields by their index in FIELD_NAMES, stops at the first result outside 0
 * to 4, and then builds the entry. toJson writes all five keys in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCardsQuery

object TransactionAdapter2 : Adapter<CashbackCardsQuery.TransactionData> {
  private val FIELD_NAMES: List<String> = listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery.TransactionData {
    // All fields start as null so that a missing key can be detected, but only id is checked
    // afterwards.
    var id: String? = null
    var transactionAmount: Double? = null
    var transactionCashback: Double? = null
    var transactionDate: String? = null
    var transactionName: String? = null
    loop@while (true) {
      when (reader.selectName(TransactionAdapter2.FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Amounts are read as Double, so a JSON integer such as 25 becomes 25.0.
        1 -> transactionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> transactionCashback = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> transactionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> transactionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id!! throws a NullPointerException when the response had no id key. For example, an entry
    // with only a transactionAmount of 25.0 is rejected.
    return CashbackCardsQuery.TransactionData(
        id = id!!,
        transactionAmount = transactionAmount,
        transactionCashback = transactionCashback,
        transactionDate = transactionDate,
        transactionName = transactionName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CashbackCardsQuery.TransactionData,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("transactionAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionAmount)

    writer.name("transactionCashback")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.transactionCashback)

    // The date is passed through as a plain string, with no parsing or format check.
    writer.name("transactionDate")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionDate)

    writer.name("transactionName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionName)
  }
}
