package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Adapter for the services section; shops, showMore and title are all required.
 */
object ShopsAdapter: b_2<HomeScreenQuery.ServicesSection> {
    override fun a(reader: f_2, customScalarAdapters: q_2): HomeScreenQuery.ServicesSection {
        var _shops: List<HomeScreenQuery.Shop>? = null
        var _showMore: Boolean? = null
        var _title: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Reads a list and decodes each element with StoreInfoAdapter; the list wrapper is
                // the outer d_2.a call.
                0 -> _shops = d_2.a(d_2.d(StoreInfoAdapter)).a(reader, customScalarAdapters)
                1 -> _showMore = d_2.f.a(reader, customScalarAdapters)
                2 -> _title = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws here instead of yielding an empty list or default value.
        return HomeScreenQuery.ServicesSection(
            shops = _shops!!,
            showMore = _showMore!!,
            title = _title!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: HomeScreenQuery.ServicesSection) {
        writer.Y("shops")
        d_2.a(d_2.d(StoreInfoAdapter)).b(writer, customScalarAdapters, value.shops)
        writer.Y("showMore")
        d_2.f.b(writer, customScalarAdapters, value.showMore)
        writer.Y("title")
        d_2.a.b(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES = listOf("shops", "showMore", "title")
}
