/*
 * Reads and writes the RecentOrdersSection of RecentOrdersQuery: a required list of shops, each
 * handled by StoreAdapter2 inside its own object, plus a showMore flag and a title. All three keys
 * must be present when reading, and toJson writes them in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.RecentOrdersQuery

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
                // list() without nullable() means the array itself cannot be JSON null and each
                // element is parsed as an object. An empty array [] is accepted and yields an
                // empty list.
                0 -> shops = StoreAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                1 -> showMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Missing shops, showMore or title throws NullPointerException here.
        return RecentOrdersQuery.RecentOrdersSection(
        shops = shops!!,
        showMore = showMore!!,
        title = title!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.RecentOrdersSection) {
        writer.name("shops")
        StoreAdapter2.obj().list().toJson(writer, customScalarAdapters, value.shops)
        
        writer.name("showMore")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showMore)
        
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

}
