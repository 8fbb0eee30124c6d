package app.graphql.adapters

import app.graphql.CashbackDebitCardTransactionsQuery.DebitTransactions
import app.graphql.CashbackDebitCardTransactionsQuery.MeemCards
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Wraps a single debitTransactions field into MeemCards.
 */
internal object DebitTransactionsAdapter : b_2<MeemCards> {
    private val FIELD_NAMES = listOf("debitTransactions")

    override fun a(reader: f_2, customScalarAdapters: q_2): MeemCards {
        var debitTransactions: DebitTransactions? = null

        loop@ while (true) {
            when (reader.a3(FIELD_NAMES)) {
                // The ConnectionAdapter4 wrapper is built again on every read and must be the same
                // one that b writes with.
                0 -> debitTransactions = d_2.b(d_2.d(ConnectionAdapter4, false, 1, null)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the field never arrived, debitTransactions stays null.
        return MeemCards(
            debitTransactions = debitTransactions,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: MeemCards) {
        writer.Y("debitTransactions")
        d_2.b(d_2.d(ConnectionAdapter4, false, 1, null)).b(writer, customScalarAdapters, value.debitTransactions)
    }
}
