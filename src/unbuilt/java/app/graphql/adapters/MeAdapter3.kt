package app.graphql.adapters

import app.graphql.SubscriptionCheckerQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Data2 holds only "me", which may be null because of d_2.b; SubscriberFlagAdapter reads it when
 * present.
 */
object MeAdapter3: b_2<SubscriptionCheckerQuery.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): SubscriptionCheckerQuery.Data2 {
        var _me: SubscriptionCheckerQuery.Me? = null
        while (true) {
            // Any key other than "me" ends the loop.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _me = d_2.b(d_2.d(SubscriberFlagAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key also leaves me null.
        return SubscriptionCheckerQuery.Data2(
            me = _me
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubscriptionCheckerQuery.Data2) {
        writer.Y("me")
        d_2.b(d_2.d(SubscriberFlagAdapter)).b(writer, customScalarAdapters, value.me)
    }

    private val RESPONSE_NAMES = listOf("me")
}
