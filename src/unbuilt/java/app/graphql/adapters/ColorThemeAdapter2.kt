package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery.PromotionTag

/**
 * Reads and writes the promotion tag object field by field; backgroundColor, name and textColor
 * are required, icon may be null.
 */
object ColorThemeAdapter2 : Adapter<PromotionTag> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "backgroundColor",
    "icon",
    "name",
    "textColor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionTag {
    var backgroundColor: String? = null
    var icon: String? = null
    var name: String? = null
    var textColor: String? = null
    while(true) {
      // selectName returns the field's index in RESPONSE_NAMES, or -1 for an unlisted name or the
      // end of the object, which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> textColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A required field absent from the response fails here with a NullPointerException rather than
    // producing a partial tag.
    return PromotionTag(
      backgroundColor = backgroundColor!!,
      icon = icon,
      name = name!!,
      textColor = textColor!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromotionTag
  ) {
    writer.name("backgroundColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("textColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.textColor)
  }
}
