package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.CaltaVanDetailsQuery
import json.JsonReader
import json.JsonWriter

/**
 * Hint has one optional field, highlight; image and label are required.
 */
object HighlightAdapter3 : Adapter3<CaltaVanDetailsQuery.Hint> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CaltaVanDetailsQuery.Hint {
    var _highlight: List<String>? = null
    var _image: String? = null
    var _label: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // highlight may be absent or JSON null and stays null; label, by contrast, must be
        // present.
        0 -> _highlight =
          Adapters.nullable(Adapters.list(Adapters.stringAdapter)).fromJson(reader, customScalarAdapters)
        1 -> _image = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _label = Adapters.list(Adapters.stringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing image or label throws here; a missing highlight is allowed.
    return CaltaVanDetailsQuery.Hint(
      highlight = _highlight,
      image = _image!!,
      label = _label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.Hint
  ) {
    writer.name("highlight")
    Adapters.nullable(Adapters.list(Adapters.stringAdapter)).toJson(writer, customScalarAdapters, value.highlight)

    writer.name("image")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("label")
    Adapters.list(Adapters.stringAdapter).toJson(writer, customScalarAdapters, value.label)
  }

  /**
   * Indices 0 to 2 match the branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "highlight",
    "image",
    "label"
  )
}
