/*
 * Reads and writes GetOrderSupportQuery.LaasOrderDetail, whose only field is the required string
 * shopName. The read loop and the write mirror each other key for key.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOrderSupportQuery

object ShopNameHolderAdapter : Adapter<GetOrderSupportQuery.LaasOrderDetail> {
  private val RESPONSE_NAMES: List<String> = listOf("shopName")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetOrderSupportQuery.LaasOrderDetail {
    var shopName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If shopName appears twice, the last value read is kept.
        0 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // An object without shopName reaches this !! with null and throws. For example, {} yields an
    // exception rather than an empty detail.
    return GetOrderSupportQuery.LaasOrderDetail(
        shopName = shopName!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetOrderSupportQuery.LaasOrderDetail,
  ) {
    writer.name("shopName")
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.shopName)
  }
}
