package app.graphql.adapters

import app.graphql.DispatcherOrderDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ShopNameDataAdapter : Adapter<DispatcherOrderDetailsQuery.LaasOrderDetail> {
  private val RESPONSE_NAMES: List<String> = listOf("shopName")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DispatcherOrderDetailsQuery.LaasOrderDetail {
    var shopName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The non-null adapter is used, so a JSON null here is not accepted as a shop name.
        0 -> shopName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // The !! makes an absent "shopName" throw NullPointerException instead of building a partial
    // detail.
    return DispatcherOrderDetailsQuery.LaasOrderDetail(
        shopName = shopName!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DispatcherOrderDetailsQuery.LaasOrderDetail,
  ) {
    writer.name("shopName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.shopName)
  }
}
