package app.graphql.adapters

import com.prilaria.GetUserDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object CashbackBalanceAdapter : b_2<GetUserDetailsQuery.MeemCards> {
    override fun a(reader: f_2, customScalarAdapters: q_2): GetUserDetailsQuery.MeemCards {
        var _totalCashbackBalance: Double? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // d_2.c is the adapter used for the Double balance; the !! below makes the field
                // required.
                0 -> _totalCashbackBalance = d_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetUserDetailsQuery.MeemCards(
                totalCashbackBalance = _totalCashbackBalance!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: GetUserDetailsQuery.MeemCards) {
        writer.Y("totalCashbackBalance")
        d_2.c.b(writer, customScalarAdapters, value.totalCashbackBalance)
    }

    private val RESPONSE_NAMES = listOf("totalCashbackBalance")
}
