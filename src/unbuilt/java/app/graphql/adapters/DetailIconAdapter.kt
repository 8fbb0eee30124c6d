package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.IconInstruction

object DetailIconAdapter : Adapter<IconInstruction> {
  private val RESPONSE_NAMES = listOf("detail", "icon")

  /**
   * Both fields are nullable, so an empty object yields a IconInstruction with detail and icon
   * both null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconInstruction {
    var detail: String? = null
    var icon: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Keys outside RESPONSE_NAMES end the loop through the else branch, so only "detail" and
        // "icon" are read.
        0 -> detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IconInstruction(
        detail = detail,
        icon = icon
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IconInstruction,
  ) {
    writer.name("detail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
  }
}
