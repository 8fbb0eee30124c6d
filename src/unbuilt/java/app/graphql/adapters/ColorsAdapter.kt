package app.graphql.adapters

import app.graphql.CancelReasonQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Both color strings are required: if either key is missing, the !! in the constructor call throws
 * when the result is built.
 */
object ColorsAdapter : Adapter3<CancelReasonQuery.ReasonColor> {
  private val RESPONSE_NAMES = listOf("deselectedColor", "selectedColor")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CancelReasonQuery.ReasonColor {
    var deselectedColor: String? = null
    var selectedColor: String? = null

    // Keys are matched by their index in RESPONSE_NAMES; any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> deselectedColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> selectedColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Building the result asserts both colors were seen, so a partial color pair is never
    // returned.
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
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.deselectedColor)
    writer.name("selectedColor")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.selectedColor)
  }
}
