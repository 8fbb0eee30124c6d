package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.RecentOrdersQuery

object LabelsSectionAdapter : b_2<RecentOrdersQuery.Data2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): RecentOrdersQuery.Data2 {
        var _labels: RecentOrdersQuery.Labels? = null
        var _recentOrdersSection: RecentOrdersQuery.RecentOrdersSection? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // labels is required through !!, while recentOrdersSection is wrapped by d_2.b and
                // left nullable.
                0 -> _labels = d_2.d(HomeScreenAdapter2, false).a(reader, customScalarAdapters)
                1 -> _recentOrdersSection = d_2.b(d_2.d(ShopListAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecentOrdersQuery.Data2(
                labels = _labels!!,
                recentOrdersSection = _recentOrdersSection
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: RecentOrdersQuery.Data2) {
        writer.Y("labels")
        d_2.d(HomeScreenAdapter2, false).b(writer, customScalarAdapters, value.labels)

        writer.Y("recentOrdersSection")
        // The write path applies the same wrapping as the read path so both directions use one
        // shape.
        d_2.b(d_2.d(ShopListAdapter, false)).b(writer, customScalarAdapters, value.recentOrdersSection)
    }

    private val RESPONSE_NAMES = listOf(
            "labels",
            "recentOrdersSection"
    )
}
