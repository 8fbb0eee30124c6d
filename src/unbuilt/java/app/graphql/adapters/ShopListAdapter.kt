package app.graphql.adapters

import app.graphql.RecentOrdersQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Converts RecentOrdersSection, whose shops list, showMore flag and title are all required.
 */
object ShopListAdapter : Adapter<RecentOrdersQuery.RecentOrdersSection> {
    private val RESPONSE_NAMES = listOf(
        "shops",
        "showMore",
        "title",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentOrdersQuery.RecentOrdersSection {
        var shops: List<RecentOrdersQuery.Shop>? = null
        var showMore: Boolean? = null
        var title: String? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // shops is not wrapped in nullable, so a JSON null here is rejected by the list
                // adapter instead of being stored.
                0 -> shops = Adapters.list(Adapters.obj(StoreAdapter2, isOptional = false)).fromJson(reader, customScalarAdapters)
                1 -> showMore = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field missing from the response throws a NullPointerException; an empty shops list
        // is still accepted.
        return RecentOrdersQuery.RecentOrdersSection(
        shops = shops!!,
        showMore = showMore!!,
        title = title!!
        )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order so that a round trip keeps the same layout.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.RecentOrdersSection) {
        writer.name("shops")
        Adapters.list(Adapters.obj(StoreAdapter2, isOptional = false)).toJson(writer, customScalarAdapters, value.shops)
        
        writer.name("showMore")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.showMore)
        
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

}
