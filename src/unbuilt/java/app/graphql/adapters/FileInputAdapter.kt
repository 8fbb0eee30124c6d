package app.graphql.adapters

import app.graphql.CreateDirectUploadMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.IntAdapter
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Serializes a file description for the direct-upload mutation; it is only ever written, never
 * read.
 */
object FileInputAdapter : Adapter<CreateDirectUploadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateDirectUploadMutation {
    // Reading this type from a response is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateDirectUploadMutation
  ) {
    writer.name("filename")
    StringAdapter.toJson(writer, customScalarAdapters, value.filename)
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("byteSize")
    // byteSize is written as a JSON integer through IntAdapter.
    IntAdapter.toJson(writer, customScalarAdapters, value.byteSize)
    writer.name("checksum")
    StringAdapter.toJson(writer, customScalarAdapters, value.checksum)
  }
}
