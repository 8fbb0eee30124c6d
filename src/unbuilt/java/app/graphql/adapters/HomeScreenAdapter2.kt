package app.graphql.adapters

import app.graphql.RecentOrdersQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Labels holds just the required homeScreen object, which DiscoverScreenAdapter reads.
 */
object HomeScreenAdapter2: b_2<RecentOrdersQuery.Labels> {
    override fun a(reader: f_2, customScalarAdapters: q_2): RecentOrdersQuery.Labels {
        var _homeScreen: RecentOrdersQuery.HomeScreen? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Any key other than "homeScreen" ends the loop.
                0 -> _homeScreen = d_2.d(DiscoverScreenAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing homeScreen key throws here.
        return RecentOrdersQuery.Labels(
            homeScreen = _homeScreen!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: RecentOrdersQuery.Labels) {
        writer.Y("homeScreen")
        d_2.d(DiscoverScreenAdapter).b(writer, customScalarAdapters, value.homeScreen)
    }

    private val RESPONSE_NAMES = listOf("homeScreen")
}
