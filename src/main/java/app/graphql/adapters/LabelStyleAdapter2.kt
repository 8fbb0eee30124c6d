/*
 * Converts a cancel button style (label, color, bgColor) between JSON and
 * GetCancelLabelsAndReasonsQuery.CancelButton, with all three held as required strings.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCancelLabelsAndReasonsQuery

object LabelStyleAdapter2 : Adapter<GetCancelLabelsAndReasonsQuery.CancelButton> {
  private val RESPONSE_NAMES = listOf("label", "color", "bgColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCancelLabelsAndReasonsQuery.CancelButton {
    var label: String? = null
    var color: String? = null
    var bgColor: String? = null
    while (true) {
      // Keys may arrive in any order, and indices 0, 1 and 2 follow the order of RESPONSE_NAMES;
      // if a key repeats, its last value is kept.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing label, color or bgColor fails the !! with a NullPointerException, so the object
    // must carry all three.
    return GetCancelLabelsAndReasonsQuery.CancelButton(
      label = label!!,
      color = color!!,
      bgColor = bgColor!!
    )
  }

  /**
   * Writes label, color and bgColor in that fixed order; the object's opening and closing braces
   * are not written here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCancelLabelsAndReasonsQuery.CancelButton) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("color")
    StringAdapter.toJson(writer, customScalarAdapters, value.color)
    writer.name("bgColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
  }
}
