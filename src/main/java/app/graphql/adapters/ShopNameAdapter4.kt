/*
 * Converts GetSupportOrdersQuery.LaasOrderDetail, which holds one required shopName string, to and
 * from JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportOrdersQuery

object ShopNameAdapter4 : Adapter<GetSupportOrdersQuery.LaasOrderDetail> {
  private val RESPONSE_NAMES = listOf("shopName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.LaasOrderDetail {
    var shopName: String? = null
    while (true) {
      // Reading stops when selectName returns an index outside this one-element list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // {"shopName":"X"} gives LaasOrderDetail(shopName = "X"), while an object without shopName
    // fails the !! with a NullPointerException.
    return GetSupportOrdersQuery.LaasOrderDetail(
      shopName = shopName!!
    )
  }

  /**
   * shopName is written as a non-null string, and the object braces are written elsewhere.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery.LaasOrderDetail) {
    writer.name("shopName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
