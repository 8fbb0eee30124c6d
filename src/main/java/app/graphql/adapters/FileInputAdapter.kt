/*
 * Writes the four members that describe an upload, from a CreateDirectUploadMutation, into a JSON
 * object; this adapter only serialises and never parses.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateDirectUploadMutation

object FileInputAdapter : Adapter<CreateDirectUploadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateDirectUploadMutation {
    // Reading is refused on every call, whatever the reader holds, so this adapter is usable only
    // where values are written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateDirectUploadMutation
  ) {
    // The members go into an object the caller has already begun; byteSize is written as a JSON
    // integer through IntAdapter, and the other three as strings.
    writer.name("filename")
    StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("byteSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.byteSize)
    writer.name("checksum")
    StringAdapter.toJson(writer, customScalarAdapters, value.checksum)
  }
}
