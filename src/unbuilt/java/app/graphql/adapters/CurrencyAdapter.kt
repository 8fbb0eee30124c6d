package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the single-field Currency object between JSON and the generated query model; the field is
 * required, so a response without it fails on read.
 */
object CurrencyAdapter : Adapter<CaltaVanDetailsQuery.Currency> {
  private val RESPONSE_NAMES = listOf("currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.Currency {
    var currency: String? = null
    while(true) {
      // The loop reads fields until the reader returns an index outside RESPONSE_NAMES, which ends
      // the object.
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> currency = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The non-null assertion throws if "currency" was absent or never matched.
    return CaltaVanDetailsQuery.Currency(
      currency = currency!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.Currency) {
    writer.Y("currency")
    Adapters.a.toJson(writer, customScalarAdapters, value.currency)
  }
}
