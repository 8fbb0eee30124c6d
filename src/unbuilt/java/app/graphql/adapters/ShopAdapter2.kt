package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery

object ShopAdapter2 : Adapter<HomeScreenQuery.Store> {

    /**
     * A missing or null shop leaves the Store with shop set to null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.Store {
        var shop: HomeScreenQuery.Shop2? = null
        while (true) {
            when (reader.selectName(ShopAdapter2.fieldNames)) {
                0 -> shop = StoreInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HomeScreenQuery.Store(shop = shop)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.Store) {
        writer.name("shop")
        StoreInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.shop)
    }

    /**
     * Index 0 in fromJson refers to "shop"; any other key ends the read loop.
     */
    private val fieldNames = listOf(
            "shop",
    )

}
