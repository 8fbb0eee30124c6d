/*
 * Maps a CustomerNotes object to and from JSON: images is an optional list of non-null strings and
 * note is an optional string. Each is read in whatever order the keys come and written back in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.graphql.ViewCourierAssignmentMutation.CustomerNotes

object ImagesNoteAdapter : Adapter<CustomerNotes> {
  private val RESPONSE_NAMES = listOf("images", "note")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerNotes {
    var images: List<String>? = null
    var note: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() accepts a JSON null for the whole list, but list() over StringAdapter takes
        // each element as non-null, so null gives images = null while ["a", null] fails on the
        // second element.
        0 -> images = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing keys leave images and note null rather than empty.
    return CustomerNotes(
        images = images,
        note = note
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerNotes,
  ) {
    writer.name("images")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.images)
    writer.name("note")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
