package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCardsQuery
import java.io.IOException

/**
 * Reads the cashback totals and the credit and debit transaction connections; toJson emits them in
 * the same order as RESPONSE_NAMES.
 */
object CashbackSummaryAdapter: Adapter<CashbackCardsQuery.MeemCards> {
    private val RESPONSE_NAMES = listOf("totalCashbackBalance", "totalCashbackCredit", "totalCashbackDebit", "creditTransactions", "debitTransactions")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery.MeemCards {
        var totalCashbackBalance: Double? = null
        var totalCashbackCredit: Double? = null
        var totalCashbackDebit: Double? = null
        var creditTransactions: CashbackCardsQuery.CreditTransactions? = null
        var debitTransactions: CashbackCardsQuery.DebitTransactions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> totalCashbackBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalCashbackCredit = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalCashbackDebit = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // Indices 3 and 4 use different connection adapters, so swapping the order of
                // names in RESPONSE_NAMES would route credit data into the debit type.
                3 -> creditTransactions = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> debitTransactions = ConnectionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The three totals are required: if any is absent, !! throws NullPointerException instead
        // of returning a partial summary. The transaction connections may be null.
        return CashbackCardsQuery.MeemCards(totalCashbackBalance!!, totalCashbackCredit!!, totalCashbackDebit!!, creditTransactions, debitTransactions)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CashbackCardsQuery.MeemCards,
    ) {
        writer.name("totalCashbackBalance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCashbackBalance)
        writer.name("totalCashbackCredit")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCashbackCredit)
        writer.name("totalCashbackDebit")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.totalCashbackDebit)
        writer.name("creditTransactions")
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.creditTransactions)
        writer.name("debitTransactions")
        ConnectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.debitTransactions)
    }
}
