/*
 * Maps a bonus object with a required "currency" string and a required "selectedBonus" integer to
 * and from CaltaVanDetailsQuery.Bonus; fromJson accepts the two keys in either order, while toJson
 * emits currency first.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object CurrencyBonusAdapter : Adapter<CaltaVanDetailsQuery.Bonus> {
  private val RESPONSE_NAMES = listOf("currency", "selectedBonus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.Bonus {
    var currency: String? = null
    var selectedBonus: Int? = null
    // Each pass asks the reader for the next listed name; any result other than 0 or 1 ends the
    // loop, after which both values must have been set or the !! below throws.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> selectedBonus = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CaltaVanDetailsQuery.Bonus(currency!!, selectedBonus!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.Bonus
  ): Unit {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("selectedBonus")
    IntAdapter.toJson(writer, customScalarAdapters, value.selectedBonus)
  }
}
