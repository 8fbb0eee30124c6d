/*
 * Converts order support details between JSON and GetOrderSupportQuery.Details. It holds a
 * required shop object read through NamedLogoAdapter, a required isLaas flag, and an optional
 * laasOrderDetail object read through ShopNameHolderAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetOrderSupportQuery

object LaasShopAdapter : Adapter<GetOrderSupportQuery.Details> {
  private val RESPONSE_NAMES = listOf("shop", "isLaas", "laasOrderDetail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSupportQuery.Details {
    var shop: GetOrderSupportQuery.Shop? = null
    var isLaas: Boolean? = null
    var laasOrderDetail: GetOrderSupportQuery.LaasOrderDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shop = NamedLogoAdapter.obj().fromJson(reader, customScalarAdapters)
        // BooleanAdapter is the non-null form and expects a JSON boolean here.
        1 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> laasOrderDetail = ShopNameHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // shop and isLaas must both appear, and isLaas = false still passes the !! because only a
    // missing key leaves it null. For example, {"shop":{…},"isLaas":false} gives laasOrderDetail =
    // null.
    return GetOrderSupportQuery.Details(
      shop = shop!!,
      isLaas = isLaas!!,
      laasOrderDetail = laasOrderDetail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSupportQuery.Details) {
    writer.name("shop")
    NamedLogoAdapter.obj().toJson(writer, customScalarAdapters, value.shop)
    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
    writer.name("laasOrderDetail")
    // The nullable() wrapper writes JSON null when laasOrderDetail is null instead of skipping the
    // key.
    ShopNameHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)
  }
}
