package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.HomeScreenQuery.Shop3
import app.graphql.HomeScreenQuery.Store1

/**
 * Maps "shop" to Store1. Unlike its sibling adapters, this field is nullable.
 */
object ShopAdapter : Adapter<Store1> {
    private val RESPONSE_NAMES = listOf("shop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Store1 {
        var _shop: Shop3? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null, so shop may legitimately stay null.
                0 -> _shop = StoreMenuAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // No !! here: both an absent key and an explicit null give shop = null.
        return Store1(
            shop = _shop,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Store1) {
        writer.name("shop")
        StoreMenuAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shop)
    }
}
