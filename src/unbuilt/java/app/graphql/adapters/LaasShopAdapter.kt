package app.graphql.adapters

import app.graphql.GetOrderSupportQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object LaasShopAdapter : Adapter<GetOrderSupportQuery.Details> {
  /**
   * shop and isLaas are required; laasOrderDetail is optional and may be absent or JSON null.
   */
  private val RESPONSE_NAMES = listOf("shop", "isLaas", "laasOrderDetail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSupportQuery.Details {
    var shop: GetOrderSupportQuery.Shop2? = null
    var isLaas: Boolean? = null
    var laasOrderDetail: GetOrderSupportQuery.LaasOrderDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // shop uses a non-nullable obj adapter, so a JSON null for shop fails during parsing
        // rather than at the !!.
        0 -> shop = Adapters.obj(NamedLogoAdapter).fromJson(reader, customScalarAdapters)
        1 -> isLaas = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> laasOrderDetail = Adapters.nullable(Adapters.obj(ShopNameHolderAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // isLaas has no default; a response missing it throws instead of treating it as false.
    return GetOrderSupportQuery.Details(
      shop = shop!!,
      isLaas = isLaas!!,
      laasOrderDetail = laasOrderDetail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderSupportQuery.Details) {
    writer.name("shop")
    Adapters.obj(NamedLogoAdapter).toJson(writer, customScalarAdapters, value.shop)
    writer.name("isLaas")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
    writer.name("laasOrderDetail")
    // A null laasOrderDetail is written as JSON null, matching the nullable read path.
    Adapters.nullable(Adapters.obj(ShopNameHolderAdapter)).toJson(writer, customScalarAdapters, value.laasOrderDetail)
  }
}
