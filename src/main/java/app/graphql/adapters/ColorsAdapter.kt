/*
 * Maps the two required color strings of CancelReasonQuery.ReasonColor between JSON and the model.
 * The caller opens and closes the enclosing object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery

object ColorsAdapter : Adapter<CancelReasonQuery.ReasonColor> {
  private val RESPONSE_NAMES = listOf("deselectedColor", "selectedColor")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CancelReasonQuery.ReasonColor {
    var deselectedColor: String? = null
    var selectedColor: String? = null

    // selectName returns 0 for "deselectedColor" and 1 for "selectedColor", matching the list
    // order. Any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> deselectedColor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> selectedColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are non-null in the model, so a missing color raises NullPointerException here
    // instead of producing a half-filled value.
    return CancelReasonQuery.ReasonColor(
      deselectedColor = deselectedColor!!,
      selectedColor = selectedColor!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelReasonQuery.ReasonColor
  ) {
    writer.name("deselectedColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.deselectedColor)
    writer.name("selectedColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.selectedColor)
  }
}
