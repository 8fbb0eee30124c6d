package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

/**
 * Maps the single-field CurrencyInfo2 object between JSON and the generated query model; the field is
 * required, so a response without it fails on read.
 */
object CurrencyAdapter : Adapter<CaltaVanDetailsQuery.CurrencyInfo2> {
  private val RESPONSE_NAMES = listOf("currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.CurrencyInfo2 {
    var currency: String? = null
    while(true) {
      // The loop reads fields until the reader returns an index outside RESPONSE_NAMES, which ends
      // the object.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The non-null assertion throws if "currency" was absent or never matched.
    return CaltaVanDetailsQuery.CurrencyInfo2(
      currency = currency!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.CurrencyInfo2) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
