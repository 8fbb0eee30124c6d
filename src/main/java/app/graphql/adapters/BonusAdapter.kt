/*
 * Maps a bonus object holding a currency string and an integer selectedBonus to and from
 * ViewCourierAssignmentMutation.Bonus; both keys are required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object BonusAdapter : Adapter<ViewCourierAssignmentMutation.Bonus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Bonus {
    var _currency: kotlin.String? = null
    var _selectedBonus: kotlin.Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _selectedBonus = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"currency":"EUR","selectedBonus":5} this returns Bonus("EUR", 5). If either key is
    // absent, its local stays null and the !! throws.
    return ViewCourierAssignmentMutation.Bonus(
    currency = _currency!!,
                        selectedBonus = _selectedBonus!!
    )
  }

  /**
   * Only name/value pairs are written, so the caller must already have opened the JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Bonus) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("selectedBonus")
    IntAdapter.toJson(writer, customScalarAdapters, value.selectedBonus)
  }

  private val RESPONSE_NAMES: List<String> = listOf("currency", "selectedBonus")
}
