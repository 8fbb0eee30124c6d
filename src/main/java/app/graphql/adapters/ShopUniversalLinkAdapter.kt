/*
 * Reads and writes ShopUniversalLinkQuery.Data, the result holding one optional shopUniversalLink
 * object. The nested object is handled by MenuTypeAdapter wrapped in obj() and nullable(). This
 * adapter maps the field name and passes a null or missing value through as null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ShopUniversalLinkQuery

object ShopUniversalLinkAdapter: Adapter<ShopUniversalLinkQuery.Data> {
    private val RESPONSE_NAMES = listOf("shopUniversalLink")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShopUniversalLinkQuery.Data {
        var shopUniversalLink: ShopUniversalLinkQuery.MenuType? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for JSON null first, and only then does obj() open the nested
                // object for MenuTypeAdapter.
                0 -> shopUniversalLink = MenuTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // There is no !! here, so a missing or null shopUniversalLink still yields a Data with a
        // null field.
        return ShopUniversalLinkQuery.Data(
            shopUniversalLink = shopUniversalLink
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShopUniversalLinkQuery.Data
    ) {
        writer.name("shopUniversalLink")
        MenuTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shopUniversalLink)
    }

}
