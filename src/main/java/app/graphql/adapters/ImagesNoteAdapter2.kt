/*
 * Converts CustomerNotes, an optional list of image strings and an optional note, between JSON and
 * Kotlin. Unlike the adapters with required fields, fromJson builds the object even when either
 * field is missing, since no value is forced with !!.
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
import app.graphql.DispatcherOrderDetailsQuery.CustomerNotes

public object ImagesNoteAdapter2 : Adapter<CustomerNotes> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "images",
    "note",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerNotes {
    var images: List<String>? = null
    var note: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets the whole array be JSON null, while list() reads each element with
        // StringAdapter, the non-null string adapter.
        0 -> images = StringAdapter.list().nullable().fromJson(
            reader, customScalarAdapters)
        1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CustomerNotes(
      images = images,
      note = note,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerNotes,
  ) {
    writer.name("images")
    // The same list().nullable() chain as in fromJson is used, so a null images value is written
    // as JSON null and read back as null.
    StringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.images)
    writer.name("note")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
