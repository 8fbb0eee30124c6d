package app.graphql.adapters

import app.graphql.RecentOrdersQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object DiscoverScreenAdapter : b_2<RecentOrdersQuery.HomeScreen> {
    /**
     * Each index in the when branches below is a position in this list. The wire names differ from
     * the property names, so "discoverPrilaria" maps to discover and "prilariaSpecialServices" maps to
     * specialServices. Inserting or reordering entries here without renumbering the branches would
     * put values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "discoverPrilaria",
        "discoverPrilariaIcon",
        "welcomeMessage",
        "recentOrders",
        "showMore",
        "prilariaSpecialServices",
        "mboDiscountIcon",
        "m4bDiscountIcon",
        "goldbarIcon",
        "trueMenuPriceIcon",
        "subscriptionSavedAmount"
    )

    override fun a(reader: f_2, customScalarAdapters: q_2): RecentOrdersQuery.HomeScreen {
        var discover: String? = null
        var discoverIcon: String? = null
        var welcomeMessage: String? = null
        var recentOrders: String? = null
        var showMore: String? = null
        var specialServices: String? = null
        var mboDiscountIcon: String? = null
        var m4bDiscountIcon: String? = null
        var goldbarIcon: String? = null
        var trueMenuPriceIcon: String? = null
        var subscriptionSavedAmount: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> discover = d_2.a.a(reader, customScalarAdapters)
                1 -> discoverIcon = d_2.a.a(reader, customScalarAdapters)
                2 -> welcomeMessage = d_2.a.a(reader, customScalarAdapters)
                3 -> recentOrders = d_2.a.a(reader, customScalarAdapters)
                4 -> showMore = d_2.a.a(reader, customScalarAdapters)
                5 -> specialServices = d_2.a.a(reader, customScalarAdapters)
                6 -> mboDiscountIcon = d_2.a.a(reader, customScalarAdapters)
                7 -> m4bDiscountIcon = d_2.a.a(reader, customScalarAdapters)
                8 -> goldbarIcon = d_2.a.a(reader, customScalarAdapters)
                9 -> trueMenuPriceIcon = d_2.a.a(reader, customScalarAdapters)
                // This is the only field read through d_2.i rather than d_2.a, and it is the only
                // one passed on without !!, so it may be null.
                10 -> subscriptionSavedAmount = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the first ten fields is missing from the response, construction throws a
        // NullPointerException. A missing subscriptionSavedAmount is allowed.
        return RecentOrdersQuery.HomeScreen(
            discover = discover!!,
            discoverIcon = discoverIcon!!,
            welcomeMessage = welcomeMessage!!,
            recentOrders = recentOrders!!,
            showMore = showMore!!,
            specialServices = specialServices!!,
            mboDiscountIcon = mboDiscountIcon!!,
            m4bDiscountIcon = m4bDiscountIcon!!,
            goldbarIcon = goldbarIcon!!,
            trueMenuPriceIcon = trueMenuPriceIcon!!,
            subscriptionSavedAmount = subscriptionSavedAmount
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: RecentOrdersQuery.HomeScreen
    ) {
        // Fields are written under their wire names, in the same order as RESPONSE_NAMES, so the
        // output can be read back by a().
        writer.Y("discoverPrilaria")
        d_2.a.b(writer, customScalarAdapters, value.discover)
        writer.Y("discoverPrilariaIcon")
        d_2.a.b(writer, customScalarAdapters, value.discoverIcon)
        writer.Y("welcomeMessage")
        d_2.a.b(writer, customScalarAdapters, value.welcomeMessage)
        writer.Y("recentOrders")
        d_2.a.b(writer, customScalarAdapters, value.recentOrders)
        writer.Y("showMore")
        d_2.a.b(writer, customScalarAdapters, value.showMore)
        writer.Y("prilariaSpecialServices")
        d_2.a.b(writer, customScalarAdapters, value.specialServices)
        writer.Y("mboDiscountIcon")
        d_2.a.b(writer, customScalarAdapters, value.mboDiscountIcon)
        writer.Y("m4bDiscountIcon")
        d_2.a.b(writer, customScalarAdapters, value.m4bDiscountIcon)
        writer.Y("goldbarIcon")
        d_2.a.b(writer, customScalarAdapters, value.goldbarIcon)
        writer.Y("trueMenuPriceIcon")
        d_2.a.b(writer, customScalarAdapters, value.trueMenuPriceIcon)
        writer.Y("subscriptionSavedAmount")
        d_2.i.b(writer, customScalarAdapters, value.subscriptionSavedAmount)
    }
}
