package app.graphql

import app.graphql.adapters.MeAdapter
import ha.b_2
import ha.d
import ha.h0_2
import ha.q_2
import la.g_2

class SubscriptionCheckerQuery() : h0_2<SubscriptionCheckerQuery.Data> {
    override fun name(): String = "SubscriptionCheckerQuery"

    /**
     * Returns the same text as the companion's DFinished, so the operation document is defined in
     * one place.
     */
    override fun c(): String = DFinished

    override fun id(): String = "37c3f820c15da7ed79bc6fa199ad54549b836954a8b13b320090053584bc96fd"

    override fun b(): b_2<Data> = MeAdapter.d()

    // The query has no variables, so nothing is written.
    override fun a(writer: g_2, customScalarAdapters: q_2) {
    }

    /**
     * Equality is by class only, since the query has no variables and every instance sends the
     * same document.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == SubscriptionCheckerQuery::class

    override fun hashCode(): Int = SubscriptionCheckerQuery::class.hashCode()

    data class Data(val me: Me?) : h0_2.a_2

    data class Me(val isSubscriber: Boolean)

    companion object {
        val DFinished: String
            get() = "query SubscriptionCheckerQuery { me { isSubscriber } }"
    }
}
