/*
 * Converts a Bonus object between JSON and its Kotlin form. fromJson stores each known key in a
 * local variable and builds the result once no known key remains, and toJson writes the same two
 * keys back in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object BonusSelectionAdapter : Adapter<DispatcherOrderDetailsQuery.Bonus> {
  private val FIELD_NAMES: List<String> = listOf("currency", "selectedBonus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DispatcherOrderDetailsQuery.Bonus {
    var currency: String? = null
    var selectedBonus: Int? = null
    loop@ while (true) {
      // selectName returns the position of the next known key in FIELD_NAMES, so 0 is currency and
      // 1 is selectedBonus. Any other result ends the loop, and a key that appears twice keeps its
      // last value.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> selectedBonus = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both keys are required: if either is absent, !! throws NullPointerException. For example,
    // {"currency":"X"} on its own fails on selectedBonus.
    return DispatcherOrderDetailsQuery.Bonus(currency!!, selectedBonus!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DispatcherOrderDetailsQuery.Bonus,
  ) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("selectedBonus")
    IntAdapter.toJson(writer, customScalarAdapters, value.selectedBonus)
  }
}
