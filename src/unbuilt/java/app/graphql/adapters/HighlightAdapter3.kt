package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery

/**
 * Hint2 has one optional field, highlight; image and label are required.
 */
object HighlightAdapter3 : Adapter<CaltaVanDetailsQuery.Hint2> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CaltaVanDetailsQuery.Hint2 {
    var _highlight: List<String>? = null
    var _image: String? = null
    var _label: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // highlight may be absent or JSON null and stays null; label, by contrast, must be
        // present.
        0 -> _highlight =
          StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _label = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing image or label throws here; a missing highlight is allowed.
    return CaltaVanDetailsQuery.Hint2(
      highlight = _highlight,
      image = _image!!,
      label = _label!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaltaVanDetailsQuery.Hint2
  ) {
    writer.name("highlight")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.highlight)

    writer.name("image")
    StringAdapter.toJson(writer, customScalarAdapters, value.image)

    writer.name("label")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.label)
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
