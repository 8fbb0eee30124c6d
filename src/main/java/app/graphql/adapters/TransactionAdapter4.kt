/*
 * Reads and writes CashbackDebitCardTransactionsQuery.Node, one debit card transaction with a
 * required id and an optional amount, cashback, date and name. fromJson collects the five fields
 * by their index in FIELD_NAMES and builds the Node after the key loop. toJson writes them back in
 * that same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackDebitCardTransactionsQuery

object TransactionAdapter4 : Adapter<CashbackDebitCardTransactionsQuery.Node> {
    private val FIELD_NAMES: List<String> = (listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackDebitCardTransactionsQuery.Node {
        var _id: String? = null
        // Amount and cashback are read as Double through NullableDoubleAdapter, and either may be
        // null independently of the other.
        var _transactionAmount: Double? = null
        var _transactionCashback: Double? = null
        // transactionDate stays a String exactly as sent; this adapter does no date parsing.
        var _transactionDate: String? = null
        var _transactionName: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _transactionAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> _transactionCashback = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> _transactionDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _transactionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked here. {"id":"t1","transactionAmount":12.5} gives a Node with id "t1",
        // transactionAmount 12.5 and the other fields null, while an object without id throws
        // through !!.
        return CashbackDebitCardTransactionsQuery.Node(
                id = _id!!,
            transactionAmount = _transactionAmount,
            transactionCashback = _transactionCashback,
            transactionDate = _transactionDate,
            transactionName = _transactionName
        )
    }

    /**
     * Each of the five names is written even when its value is null, in the same order as
     * FIELD_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackDebitCardTransactionsQuery.Node) {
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
