/*
 * Reads and writes the name and logo strings of GetOrderSupportQuery.Shop, both required, with
 * keys matched by their position in RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOrderSupportQuery

object NamedLogoAdapter : Adapter<GetOrderSupportQuery.Shop> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderSupportQuery.Shop {
    var name: String? = null
    var logo: String? = null
    while (true) {
      // Index 0 stores name and 1 stores logo; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either key missing makes !! throw, so a Shop is built only when both strings were read.
    return GetOrderSupportQuery.Shop(
      name = name!!,
      logo = logo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetOrderSupportQuery.Shop
  ) {
    // Names are written in list order, name then logo, with no surrounding object markers.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("logo")
    StringAdapter.toJson(writer, customScalarAdapters, value.logo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name", "logo")
}
