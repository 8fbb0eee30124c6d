/*
 * Maps RecentOrdersQuery's home-screen object between JSON and HomeScreen. It has eleven string
 * fields, and only subscriptionSavedAmount may be null. fromJson matches each incoming key against
 * RESPONSE_NAMES and stores its value in a local, then builds HomeScreen once no more listed keys
 * remain. toJson writes the same keys back in list order. Both directions use the wire names, so
 * discover, discoverIcon and specialServices round-trip under discoverPrilaria,
 * discoverPrilariaIcon and prilariaSpecialServices.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RecentOrdersQuery

object DiscoverScreenAdapter : Adapter<RecentOrdersQuery.HomeScreen> {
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

    /**
     * Keys may arrive in any order, and each one sets only its own local. If a key appears twice,
     * the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentOrdersQuery.HomeScreen {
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
        // The else branch leaves the loop when selectName reports no further key from the list, so
        // JSON key order does not matter.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> discover = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> discoverIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> welcomeMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> recentOrders = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> showMore = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> specialServices = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> mboDiscountIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> m4bDiscountIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> goldbarIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> trueMenuPriceIcon = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here, while the StringAdapter in the
                // other ten branches expects a real string.
                10 -> subscriptionSavedAmount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Ten fields are required. If any of their keys never appeared, the !! on that local
        // throws and no HomeScreen is returned. A missing subscriptionSavedAmount just stays null.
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

    /**
     * Writes only names and values. The enclosing object's braces come from whatever wraps this
     * adapter, such as obj().
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecentOrdersQuery.HomeScreen
    ) {
        // This key must match entry 0 of RESPONSE_NAMES rather than the property name, or a
        // written HomeScreen would not read back into discover.
        writer.name("discoverPrilaria")
        StringAdapter.toJson(writer, customScalarAdapters, value.discover)
        writer.name("discoverPrilariaIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.discoverIcon)
        writer.name("welcomeMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.welcomeMessage)
        writer.name("recentOrders")
        StringAdapter.toJson(writer, customScalarAdapters, value.recentOrders)
        writer.name("showMore")
        StringAdapter.toJson(writer, customScalarAdapters, value.showMore)
        writer.name("prilariaSpecialServices")
        StringAdapter.toJson(writer, customScalarAdapters, value.specialServices)
        writer.name("mboDiscountIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.mboDiscountIcon)
        writer.name("m4bDiscountIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.m4bDiscountIcon)
        writer.name("goldbarIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.goldbarIcon)
        writer.name("trueMenuPriceIcon")
        StringAdapter.toJson(writer, customScalarAdapters, value.trueMenuPriceIcon)
        // This key is always written, as JSON null when the property is null, so it is never
        // omitted.
        writer.name("subscriptionSavedAmount")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionSavedAmount)
    }
}
