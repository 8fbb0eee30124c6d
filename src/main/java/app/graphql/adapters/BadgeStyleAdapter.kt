/*
 * Converts a three-string style object (labelColor, label, bgColor) between JSON and
 * CancelReasonQuery.NegativeButton. Keys are read in any order and written in a fixed order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery

object BadgeStyleAdapter : Adapter<CancelReasonQuery.NegativeButton> {
  private val RESPONSE_NAMES = listOf("labelColor", "label", "bgColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReasonQuery.NegativeButton {
    var labelColor: String? = null
    var label: String? = null
    var bgColor: String? = null
    while (true) {
      // StringAdapter reads each recognized key as a non-null string, and reading stops at the
      // first index outside the list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> labelColor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bgColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, so an object that lacks one, such as
    // {"label":"No","bgColor":"#fff"}, fails here with a NullPointerException on labelColor.
    return CancelReasonQuery.NegativeButton(
      labelColor = labelColor!!,
      label = label!!,
      bgColor = bgColor!!
    )
  }

  /**
   * Writes only the name/value pairs, in the order labelColor, label, bgColor; the object's braces
   * are not opened or closed here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReasonQuery.NegativeButton) {
    writer.name("labelColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.labelColor)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("bgColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
  }
}
