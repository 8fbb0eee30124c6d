/*
 * Maps DispatcherOrderDetailsQuery.LaasOrderDetail to and from a JSON object with one required
 * string, shopName, skipping any other keys while reading.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object ShopNameDataAdapter : Adapter<DispatcherOrderDetailsQuery.LaasOrderDetail> {
  private val RESPONSE_NAMES: List<String> = listOf("shopName")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DispatcherOrderDetailsQuery.LaasOrderDetail {
    var shopName: String? = null
    while (true) {
      // Index 0 stores the string; the end-of-object result -1 breaks out of the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // The value is built after the loop, so a missing shopName throws at !! only once the whole
    // object has been consumed.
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
    StringAdapter.toJson(writer, customScalarAdapters = customScalarAdapters, value = value.shopName)
  }
}
