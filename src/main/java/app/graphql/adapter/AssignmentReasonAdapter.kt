/*
 * Maps RejectReason to and from a bare JSON string, using rawValue on the way out and
 * RejectReason.fromRawValue on the way in; AssignmentReasonInputAdapter uses it for the reason
 * field.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.input.RejectReason

public object AssignmentReasonAdapter : Adapter<RejectReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectReason
      {
    // A null from the reader fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return RejectReason.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectReason,
  ) {
    writer.value(value.rawValue)
  }
}
