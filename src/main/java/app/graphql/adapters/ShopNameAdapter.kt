/*
 * Converts an object carrying a single required shopName string to
 * CourierStatusQuery.LaasOrderDetail and back. The caller opens and closes the object around both
 * methods.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery
import java.io.IOException

object ShopNameAdapter : Adapter<CourierStatusQuery.LaasOrderDetail> {
  private val RESPONSE_KEYS = listOf("shopName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.LaasOrderDetail {
    var shopName: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // shopName is required. An object without that key, such as {}, leaves shopName null, and the
    // !! throws.
    return CourierStatusQuery.LaasOrderDetail(shopName = shopName!!)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.LaasOrderDetail) {
    writer.name("shopName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
