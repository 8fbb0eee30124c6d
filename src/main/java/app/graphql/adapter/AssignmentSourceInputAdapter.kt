/*
 * Writes a ViewInput as input-object fields in a fixed order: assignmentId on every call, then
 * source and clientMutationId when present; fromJson refuses to read and throws
 * IllegalStateException.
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
import app.graphql.input.ViewInput

public object AssignmentSourceInputAdapter : Adapter<ViewInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ViewInput,
  ) {
    // assignmentId is a required non-null String and is written before any optional key.
    writer.name("assignmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.assignmentId)
    // source is written only when it is an Optional.Present.
    if (value.source is Optional.Present) {
      writer.name("source")
      // nullable() lets a Present(null) source be written as JSON null, and present() unwraps the
      // Optional before the inner value reaches DateScalarAdapter.
      DateScalarAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.source)
    }
    // clientMutationId is emitted only when it is an Optional.Present.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
