package app.graphql.adapters

import app.graphql.CashbackCardsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Only id is required; the amounts, date and name may be absent and stay null.
 */
object TransactionAdapter : b_2<CashbackCardsQuery.Transaction> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CashbackCardsQuery.Transaction {
        var id: String? = null
        var transactionAmount: Double? = null
        var transactionCashback: Double? = null
        var transactionDate: String? = null
        var transactionName: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                // Amount and cashback share one nullable adapter, d_2.j, unlike the non-null d_2.c
                // used for doubles elsewhere.
                1 -> transactionAmount = d_2.j.a(reader, customScalarAdapters)
                2 -> transactionCashback = d_2.j.a(reader, customScalarAdapters)
                3 -> transactionDate = d_2.i.a(reader, customScalarAdapters)
                4 -> transactionName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A transaction without an id fails here with a NullPointerException; every other field
        // passes through as read.
        return CashbackCardsQuery.Transaction(
            id = id!!,
            transactionAmount = transactionAmount,
            transactionCashback = transactionCashback,
            transactionDate = transactionDate,
            transactionName = transactionName
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CashbackCardsQuery.Transaction) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("transactionAmount")
        d_2.j.b(writer, customScalarAdapters, value.transactionAmount)
        writer.Y("transactionCashback")
        d_2.j.b(writer, customScalarAdapters, value.transactionCashback)
        writer.Y("transactionDate")
        d_2.i.b(writer, customScalarAdapters, value.transactionDate)
        writer.Y("transactionName")
        d_2.i.b(writer, customScalarAdapters, value.transactionName)
    }

    /**
     * Order must match the indices 0 to 4 in the when above; inserting a name shifts every later
     * branch.
     */
    private val RESPONSE_NAMES = listOf("id", "transactionAmount", "transactionCashback", "transactionDate", "transactionName")
}
