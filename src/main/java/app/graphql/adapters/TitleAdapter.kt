/*
 * Converts a Chat object whose only field, title, is a required string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery.Chat

object TitleAdapter : Adapter<Chat> {
  private val RESPONSE_NAMES = listOf("title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Chat {
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter reads a non-null string, so a JSON null title fails here.
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without a title key leaves title null, and the !! then throws
    // NullPointerException.
    return Chat(
        title = title!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Chat,
  ) {
    // The caller opens and closes the object around this key.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
