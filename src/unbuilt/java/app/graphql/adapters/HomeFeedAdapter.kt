package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object HomeFeedAdapter : Adapter<HomeScreenQuery.HomeScreen> {
    /**
     * Order matters: selectName returns the index into this list, so the numbered branches in
     * fromJson must follow the same order as these names.
     */
    private val HOME_FEED_KEYS = listOf(
        "discoverPrilaria", "discoverPrilariaIcon", "welcomeMessage", "recentOrders",
        "showMore", "prilariaSpecialServices", "mboDiscountIcon", "m4bDiscountIcon",
        "goldbarIcon", "trueMenuPriceIcon", "subscriptionSavedAmount", "informationSection"
    )

    /**
     * Writes the fields in a fixed order. Ten of them go through the non-null string adapter. Only
     * subscriptionSavedAmount and informationSection may be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.HomeScreen) {
        writer.name("discoverPrilaria")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.discoverPrilaria)
        writer.name("discoverPrilariaIcon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.discoverPrilariaIcon)
        writer.name("welcomeMessage")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.welcomeMessage)
        writer.name("recentOrders")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.recentOrders)
        writer.name("showMore")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.showMore)
        writer.name("prilariaSpecialServices")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.prilariaSpecialServices)
        writer.name("mboDiscountIcon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.mboDiscountIcon)
        writer.name("m4bDiscountIcon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.m4bDiscountIcon)
        writer.name("goldbarIcon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.goldbarIcon)
        writer.name("trueMenuPriceIcon")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.trueMenuPriceIcon)
        writer.name("subscriptionSavedAmount")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionSavedAmount)
        writer.name("informationSection")
        // informationSection is an object field that may be absent. The nullable wrapper writes a
        // JSON null instead of calling BannerAdapter2 with null.
        Adapters.nullable(Adapters.obj(BannerAdapter2)).toJson(writer, customScalarAdapters, value.informationSection)
    }

    /**
     * Reads keys in any order until selectName returns an index outside the list, which ends the
     * loop. A key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.HomeScreen {
        var discoverPrilaria: String? = null
        var discoverPrilariaIcon: String? = null
        var welcomeMessage: String? = null
        var recentOrders: String? = null
        var showMore: String? = null
        var prilariaSpecialServices: String? = null
        var mboDiscountIcon: String? = null
        var m4bDiscountIcon: String? = null
        var goldbarIcon: String? = null
        var trueMenuPriceIcon: String? = null
        var subscriptionSavedAmount: String? = null
        var informationSection: HomeScreenQuery.InformationSection? = null

        while (true) {
            when (reader.selectName(HOME_FEED_KEYS)) {
                0 -> discoverPrilaria = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> discoverPrilariaIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> welcomeMessage = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> recentOrders = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> showMore = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> prilariaSpecialServices = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> mboDiscountIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> m4bDiscountIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> goldbarIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> trueMenuPriceIcon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> subscriptionSavedAmount = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> informationSection = Adapters.nullable(Adapters.obj(BannerAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each of the ten required fields is asserted with !!, so a response missing any one of
        // them throws a NullPointerException. The two nullable fields pass through as null.
        return HomeScreenQuery.HomeScreen(
            discoverPrilaria!!,
            discoverPrilariaIcon!!,
            welcomeMessage!!,
            recentOrders!!,
            showMore!!,
            prilariaSpecialServices!!,
            mboDiscountIcon!!,
            m4bDiscountIcon!!,
            goldbarIcon!!,
            trueMenuPriceIcon!!,
            subscriptionSavedAmount,
            informationSection
        )
    }
}
