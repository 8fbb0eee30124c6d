package app.graphql.adapters

import app.graphql.ShopUniversalLinkQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * shopUniversalLink is nullable. A JSON null or a missing key leaves it null.
 */
object ShopUniversalLinkAdapter: Adapter<ShopUniversalLinkQuery.ShopUniversalLink> {
    private val RESPONSE_NAMES = listOf("shopUniversalLink")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShopUniversalLinkQuery.ShopUniversalLink {
        var shopUniversalLink: ShopUniversalLinkQuery.MenuType? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // MenuTypeAdapter is wrapped by d for the object and by b for nullability. Reading
                // and writing both use this same chain, so the shapes stay identical.
                0 -> shopUniversalLink = Adapters.b(Adapters.d(MenuTypeAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        return ShopUniversalLinkQuery.ShopUniversalLink(
            shopUniversalLink = shopUniversalLink
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShopUniversalLinkQuery.ShopUniversalLink
    ) {
        writer.Y("shopUniversalLink")
        // A null value is written explicitly under the "shopUniversalLink" key.
        Adapters.b(Adapters.d(MenuTypeAdapter)).toJson(writer, customScalarAdapters, value.shopUniversalLink)
    }

}
