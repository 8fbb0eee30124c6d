/*
 * Converts the bonus block of a GraphQL response between JSON and BonusDetails, field by field,
 * using Apollo's built-in Int, String and Boolean adapters. fromJson collects each of the five
 * listed keys into a local nullable in whatever order they arrive, and builds BonusDetails only
 * after the loop ends. toJson writes the same five keys back in list order. Neither method opens
 * or closes the JSON object, so the caller must already have the reader or writer positioned
 * inside it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object BonusInfoAdapter: Adapter<BonusDetails> {
  /**
   * The position of a name in this list is the index selectName returns, so the list must stay
   * aligned with the numbered when branches below.
   */
  private val RESPONSE_NAMES = listOf("previousOrderBonus",
      "currency", "currentBonusIndex", "selectedBonus", "showBonus")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): BonusDetails {
    var previousOrderBonus: Int? = null
    var currency: String? = null
    var currentBonusIndex: Int? = null
    var selectedBonus: Int? = null
    var showBonus: Boolean? = null
    // The loop ends once selectName returns -1. A key that appears twice overwrites the earlier
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
       0 -> previousOrderBonus = IntAdapter.fromJson(reader,
          customScalarAdapters)
       1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
       2 -> currentBonusIndex = IntAdapter.fromJson(reader,
          customScalarAdapters)
       3 -> selectedBonus = IntAdapter.fromJson(reader,
          customScalarAdapters)
       4 -> showBonus = BooleanAdapter.fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }
    // Every field is required: if a key never appeared, its local stays null and !! throws
    // NullPointerException here.
    return BonusDetails(
      previousOrderBonus = previousOrderBonus!!, currency = currency!!,
      currentBonusIndex = currentBonusIndex!!, selectedBonus = selectedBonus!!,
      showBonus = showBonus!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusDetails,
  ) {
    writer.name("previousOrderBonus")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.previousOrderBonus)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("currentBonusIndex")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.currentBonusIndex)
    writer.name("selectedBonus")
    IntAdapter.toJson(writer, customScalarAdapters,
        value.selectedBonus)
    writer.name("showBonus")
    BooleanAdapter.toJson(writer, customScalarAdapters,
        value.showBonus)
  }
}
