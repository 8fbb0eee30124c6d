/*
 * Converts a LaasOrderDetail object that holds only a required shopName string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object ShopNameAdapter2 : Adapter<CaltaVanDetailsQuery.LaasOrderDetail> {
  private val FIELD_NAMES: List<String> = listOf("shopName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.LaasOrderDetail {
    var shopName: String? = null
    loop@ while (true) {
      // Index 0 is the only branch; any other result from selectName ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> shopName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without shopName throws NullPointerException here; for example, {} fails.
    return CaltaVanDetailsQuery.LaasOrderDetail(shopName!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.LaasOrderDetail,
  ) {
    // The value is non-null by type, so the key is always written as a JSON string.
    writer.name("shopName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopName)
  }
}
