package app.graphql.adapters

import app.graphql.BonusDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object BonusAdapter2 : b_2<BonusDetailQuery.Details> {
    /**
     * Single key; any index other than 0 ends the object.
     */
    private val RESPONSE_KEYS = listOf("bonus")

    override fun a(reader: f_2, customScalarAdapters: q_2): BonusDetailQuery.Details {
        var bonus: BonusDetailQuery.BonusWithDetails? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                // TypenameAdapter11 is called with true, unlike the false used for nested objects
                // elsewhere; the write side must pass the same flag.
                0 -> bonus = d_2.b(d_2.c(TypenameAdapter11, true)).a(reader, customScalarAdapters)
                else -> return BonusDetailQuery.Details(bonus)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: BonusDetailQuery.Details) {
        writer.Y("bonus")
        d_2.b(d_2.c(TypenameAdapter11, true)).b(writer, customScalarAdapters, value.bonus)
    }
}
