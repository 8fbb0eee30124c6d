package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation.CustomerNotes
import ha.Adapter
import ha.CustomScalarAdapters
import ha.NullableStringAdapter
import ha.StringAdapter
import ha.list
import ha.nullable
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes the "images" and "note" fields of a CustomerNotes object; both may be null or
 * absent.
 */
object ImagesNoteAdapter : Adapter<CustomerNotes> {
  private val RESPONSE_NAMES = listOf("images", "note")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerNotes {
    var images: List<String>? = null
    var note: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself may be null, but each element is read with the non-null string adapter,
        // so a null entry inside the list fails.
        0 -> images = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        1 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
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
