/*
 * Converts HomeScreenQuery.HomeScreen, a flat bundle of home-screen texts and icon values, to and
 * from JSON. Ten keys are required strings and "subscriptionSavedAmount" is an optional string.
 * "informationSection" is an optional nested object whose body BannerAdapter2 handles inside
 * obj().nullable(). fromJson collects each key into a local as it appears, in any order, and then
 * builds the result by position. The key list, the when branches and the constructor arguments
 * must therefore stay in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery

object HomeFeedAdapter : Adapter<HomeScreenQuery.HomeScreen> {
    /**
     * Each key's index in this list is the number its when branch tests: "discoverPrilaria" is 0
     * and "informationSection" is 11. Inserting a key in the middle shifts every later branch by
     * one.
     */
    private val HOME_FEED_KEYS = listOf(
        "discoverPrilaria", "discoverPrilariaIcon", "welcomeMessage", "recentOrders",
        "showMore", "prilariaSpecialServices", "mboDiscountIcon", "m4bDiscountIcon",
        "goldbarIcon", "trueMenuPriceIcon", "subscriptionSavedAmount", "informationSection"
    )

    /**
     * Emits only name/value pairs in list order. beginObject and endObject come from the caller,
     * for example an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.HomeScreen) {
        writer.name("discoverPrilaria")
        StringAdapter.toJson(writer, customScalarAdapters, value.discoverPrilaria)
        writer.name("discoverPrilariaIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.discoverPrilariaIcon)
        writer.name("welcomeMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.welcomeMessage)
        writer.name("recentOrders")
        StringAdapter.toJson(writer, customScalarAdapters, value.recentOrders)
        writer.name("showMore")
        StringAdapter.toJson(writer, customScalarAdapters, value.showMore)
        writer.name("prilariaSpecialServices")
        StringAdapter.toJson(writer, customScalarAdapters, value.prilariaSpecialServices)
        writer.name("mboDiscountIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.mboDiscountIcon)
        writer.name("m4bDiscountIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.m4bDiscountIcon)
        writer.name("goldbarIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.goldbarIcon)
        writer.name("trueMenuPriceIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.trueMenuPriceIcon)
        writer.name("subscriptionSavedAmount")
        // Both nullable keys are always written, so a null value produces JSON null rather than
        // omitting the key.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionSavedAmount)
        writer.name("informationSection")
        // obj() supplies the braces for the nested object, and nullable() writes null when
        // informationSection is null.
        BannerAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.informationSection)
    }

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

        // The loop runs until selectName reports no further listed key. A key seen twice keeps its
        // last value.
        while (true) {
            when (reader.selectName(HOME_FEED_KEYS)) {
                0 -> discoverPrilaria = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> discoverPrilariaIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> welcomeMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> recentOrders = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> showMore = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> prilariaSpecialServices = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> mboDiscountIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> m4bDiscountIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> goldbarIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> trueMenuPriceIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                // An explicit JSON null and a missing key both leave subscriptionSavedAmount null,
                // so the result cannot tell the two cases apart.
                10 -> subscriptionSavedAmount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> informationSection = BannerAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The argument order must match HomeScreen's constructor. Each !! throws
        // NullPointerException if its required key never arrived. For example, a response lacking
        // only "showMore" fails here even though every other key was read.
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
