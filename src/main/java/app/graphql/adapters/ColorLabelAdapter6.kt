/*
 * Converts the color, label and labelEn strings of a subscription detail's Name between JSON and
 * the model. fromJson gathers them from an object the caller has already opened. toJson writes
 * them back in the same order and never opens or closes an object itself.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscriptionDetailQuery.Name

object ColorLabelAdapter6 : Adapter<Name> {
  /**
   * The position of each name here is the number selectName returns, so it must match the numbered
   * branches in fromJson: "label" is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "color",
    "label",
    "labelEn"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
    var color: String? = null
    var label: String? = null
    var labelEn: String? = null
    // Keys may arrive in any order, and a repeated key keeps its last value; all three are
    // required, so the !! in the final construction throws if any one never appeared.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> labelEn = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Name(
          color = color!!,
          label = label!!,
          labelEn = labelEn!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Name
  ) {
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("labelEn")
    StringAdapter.toJson(writer, customScalarAdapters, value.labelEn)
  }
}
