package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery

/**
 * Adapter for the services section; shops, showMore and title are all required.
 */
object ShopsAdapter: Adapter<HomeScreenQuery.PrilariaServicesSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.PrilariaServicesSection {
        var _shops: List<HomeScreenQuery.Shop1?>? = null
        var _showMore: Boolean? = null
        var _title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reads a list and decodes each element with StoreInfoAdapter; the list wrapper is
                // the outer d_2.a call.
                0 -> _shops = StoreInfoAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                1 -> _showMore = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws here instead of yielding an empty list or default value.
        return HomeScreenQuery.PrilariaServicesSection(
            shops = _shops!!,
            showMore = _showMore!!,
            title = _title!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.PrilariaServicesSection) {
        writer.name("shops")
        StoreInfoAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.shops)
        writer.name("showMore")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.showMore)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val RESPONSE_NAMES = listOf("shops", "showMore", "title")
}
