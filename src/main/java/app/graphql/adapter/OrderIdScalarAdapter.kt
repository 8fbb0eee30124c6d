/*
 * Converts ContactOptions values to and from one JSON string, for both reading and writing.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.ContactOptions

// Reads and writes the enum by its raw string value.
object OrderIdScalarAdapter : Adapter<ContactOptions> {
  /**
   * The return type is inferred from fromRawValue. A null from nextString() throws
   * NullPointerException at the !! check.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = ContactOptions.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContactOptions,
  ) {
    // Writes only the rawValue. The field name must already have been written by the caller.
    writer.value(value.rawValue)
  }
}
