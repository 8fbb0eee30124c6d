/*
 * Has the same shape as the shop adapter for GetOrderSupportQuery but is bound to
 * GetSupportOrdersQuery.Shop. It reads and writes two required strings, name and logo, by their
 * position in RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportOrdersQuery

object NamedLogoOwnerAdapter : Adapter<GetSupportOrdersQuery.Shop> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.Shop {
    var name: String? = null
    var logo: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> logo = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking name or logo throws at the !! instead of producing a partial Shop.
    return GetSupportOrdersQuery.Shop(
      name = name!!,
      logo = logo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSupportOrdersQuery.Shop
  ) {
    // Keys are emitted as bare name/value pairs, so the caller must have begun the enclosing
    // object.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("logo")
    StringAdapter.toJson(writer, customScalarAdapters, value.logo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name", "logo")
}
