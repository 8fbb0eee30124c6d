package app.graphql.adapters

import app.graphql.ManageSubscriptionQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object SubscriptionInputAdapter : b_2<ManageSubscriptionQuery> {
    /**
     * Reading fails at once, because this adapter only writes variables.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2) = error("Input type used in output position")

    /**
     * Both fields are written unconditionally, as non-null strings.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: ManageSubscriptionQuery) {
        writer.Y("userSubscriptionPlanId")
        d_2.a.b(writer, customScalarAdapters, value.userSubscriptionPlanId)
        writer.Y("screenName")
        d_2.a.b(writer, customScalarAdapters, value.screenName)
    }
}
