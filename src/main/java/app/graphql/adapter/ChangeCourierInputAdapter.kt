/*
 * Serializes a ChangeCourierInput for a request: two required strings, orderId then
 * changeCourierReason, followed by clientMutationId when present; fromJson throws because this
 * type is only sent.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.ChangeCourierInput

public object ChangeCourierInputAdapter : Adapter<ChangeCourierInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChangeCourierInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangeCourierInput,
  ) {
    // Both required keys are written unconditionally with the non-null StringAdapter, and the
    // caller must have opened the enclosing object beforehand.
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("changeCourierReason")
    StringAdapter.toJson(writer, customScalarAdapters, value.changeCourierReason)
    // clientMutationId is written only when it is an Optional.Present; otherwise the key is omitted.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // Present(null) writes "clientMutationId": null and Absent writes nothing, so the Optional
      // chosen changes the request's shape.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
