/*
 * Serializes the four paging variables of SupportComplaintsQuery into JSON and refuses to read
 * them back.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.SupportComplaintsQuery

object CursorPageInputAdapter : Adapter<SupportComplaintsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportComplaintsQuery {
    // This always throws, so the adapter must never be given to a response parser; only toJson is
    // usable.
    throw IllegalStateException("Input type used in output position")
  }

  // Only variables that carry a value are written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportComplaintsQuery,
  ) {
    // Variables that are not of type Optional.Present are skipped entirely, so their keys never appear in
    // the output.
    if (value.openAfterCursor is Optional.Present) {
      // The is check narrows the field to Optional.Present, which is the type present() accepts,
      // and present() writes the wrapped value. So Present(null) still writes the key with a JSON
      // null, while Absent writes nothing. For example, openAfterCursor = Present("c1") with the
      // rest absent yields only "openAfterCursor":"c1".
      writer.name("openAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.openAfterCursor)
    }
    if (value.closedAfterCursor is Optional.Present) {
      writer.name("closedAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.closedAfterCursor)
    }
    if (value.firstOpen is Optional.Present) {
      // The two counts go through the nullable Int adapter, so a count that is present but null is
      // written as JSON null rather than dropped.
      writer.name("firstOpen")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.firstOpen)
    }
    if (value.firstClosed is Optional.Present) {
      writer.name("firstClosed")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.firstClosed)
    }
  }
}
