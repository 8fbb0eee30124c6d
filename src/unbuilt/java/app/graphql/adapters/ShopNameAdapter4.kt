package app.graphql.adapters

import app.graphql.GetSupportOrdersQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ShopNameAdapter4 : Adapter<GetSupportOrdersQuery.LaasOrderDetail> {
  private val RESPONSE_NAMES = listOf("shopName")

  /**
   * shopName is the only field and must be a non-null string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.LaasOrderDetail {
    var shopName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shopName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If shopName never appears, the !! throws NullPointerException.
    return GetSupportOrdersQuery.LaasOrderDetail(
      shopName = shopName!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery.LaasOrderDetail) {
    writer.name("shopName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
