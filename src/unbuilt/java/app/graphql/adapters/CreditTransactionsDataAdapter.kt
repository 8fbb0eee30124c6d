package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CashbackCreditCardTransactionsQuery

/**
 * Credit card data whose creditTransactions connection may be null or absent.
 */
object CreditTransactionsDataAdapter : Adapter<CashbackCreditCardTransactionsQuery.MeemCards> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.MeemCards {
        var creditTransactions: CashbackCreditCardTransactionsQuery.CreditTransactions? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null decodes to null without calling ConnectionAdapter3.
                0 -> creditTransactions = ConnectionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No assertion here, so a response without creditTransactions still builds CreditCards.
        return CashbackCreditCardTransactionsQuery.MeemCards(creditTransactions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.MeemCards) {
        writer.name("creditTransactions")
        ConnectionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.creditTransactions)
    }

    private val FIELD_NAMES: List<String> = listOf("creditTransactions")
}
