/*
 * Serializes a RejectInput as the fields of a GraphQL input object; the adapter only writes, and
 * reading one back throws IllegalStateException.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.input.RejectInput

public object AssignmentReasonInputAdapter : Adapter<RejectInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInput
      {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes name/value pairs only, with no beginObject or endObject, so the caller must have opened
   * the enclosing object and closes it afterwards; each name must be followed at once by its
   * value.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectInput,
  ) {
    writer.name("assignmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.assignmentId)
    // reason is written only when it is an Optional.Present.
    if (value.reason is Optional.Present) {
      writer.name("reason")
      // The nullable wrapper still writes "reason": null for Present(null), while Absent leaves
      // the key out; a non-null reason is written as its RejectReason rawValue.
      AssignmentReasonAdapter.nullable().present().toJson(writer, customScalarAdapters, value.reason)
    }
    // clientMutationId is likewise emitted only when it is an Optional.Present.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
