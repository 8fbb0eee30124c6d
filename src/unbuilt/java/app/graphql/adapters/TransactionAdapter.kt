/*
 * Converts one cashback transaction of CashbackCardsQuery between JSON and Transaction: a required
 * id plus four optional fields for amount, cashback, date and name. fromJson keeps a nullable slot
 * per key, fills it by index from RESPONSE_NAMES and builds the transaction once the loop stops.
 * toJson writes all five keys back in list order through the same scalar adapters.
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

object TransactionAdapter : Adapter<CashbackCardsQuery.Transaction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery.Transaction {
        var id: String? = null
        var transactionAmount: Double? = null
        var transactionCashback: Double? = null
        var transactionDate: String? = null
        var transactionName: String? = null

        while (true) {
            // Keys can come in any order: transactionDate arriving first gives index 3, and id
            // arriving after it gives index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableDoubleAdapter accepts JSON null, so a transaction with no amount or
                // cashback keeps those fields as null instead of failing.
                1 -> transactionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> transactionCashback = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // transactionDate is kept as a plain string; no date parsing happens here.
                3 -> transactionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> transactionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is checked with !!, so NullPointerException is thrown here if it was never read.
        return CashbackCardsQuery.Transaction(
            id = id!!,
            transactionAmount = transactionAmount,
            transactionCashback = transactionCashback,
            transactionDate = transactionDate,
            transactionName = transactionName
        )
    }

    /**
     * Null amounts, dates or names are written as explicit JSON nulls, so every key appears in the
     * output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCardsQuery.Transaction) {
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

    private val RESPONSE_NAMES = listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName")
}
