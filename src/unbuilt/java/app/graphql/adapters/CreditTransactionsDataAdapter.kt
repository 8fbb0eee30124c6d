package app.graphql.adapters

import app.graphql.CashbackCreditCardTransactionsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Credit card data whose creditTransactions connection may be null or absent.
 */
object CreditTransactionsDataAdapter : Adapter<CashbackCreditCardTransactionsQuery.CreditCards> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCreditCardTransactionsQuery.CreditCards {
        var creditTransactions: CashbackCreditCardTransactionsQuery.CreditTransactions? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null decodes to null without calling ConnectionAdapter3.
                0 -> creditTransactions = Adapters.nullable(Adapters.obj(ConnectionAdapter3, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No assertion here, so a response without creditTransactions still builds CreditCards.
        return CashbackCreditCardTransactionsQuery.CreditCards(creditTransactions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCreditCardTransactionsQuery.CreditCards) {
        writer.name("creditTransactions")
        Adapters.nullable(Adapters.obj(ConnectionAdapter3, false)).toJson(writer, customScalarAdapters, value.creditTransactions)
    }

    private val FIELD_NAMES: List<String> = listOf("creditTransactions")
}
