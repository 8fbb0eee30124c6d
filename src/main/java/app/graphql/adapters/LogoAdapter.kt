/*
 * Converts the Shop object of SubscriptionDetailQuery, whose single logo field is a nullable
 * string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery

object LogoAdapter : Adapter<SubscriptionDetailQuery.Shop> {
  private val FIELD_NAMES = listOf("logo")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionDetailQuery.Shop {
    var logo: String? = null
    while (true) {
      // selectName skips names not in FIELD_NAMES, so the loop stops only when the object has no
      // more fields; if logo never appears, it stays null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The constructor is called positionally, so logo binds to Shop's first parameter.
    return SubscriptionDetailQuery.Shop(logo)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionDetailQuery.Shop) {
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
  }
}
