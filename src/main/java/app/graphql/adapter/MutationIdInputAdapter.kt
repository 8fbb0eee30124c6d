/*
 * Writes a FaceRecognitionVerifyInput whose only field is an optional clientMutationId. Reading is
 * unsupported and throws IllegalStateException.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.FaceRecognitionVerifyInput

object MutationIdInputAdapter : Adapter<FaceRecognitionVerifyInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FaceRecognitionVerifyInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FaceRecognitionVerifyInput,
  ) {
    // Optional field: written only when a value is present.
    if (value.clientMutationId is Optional.Present) {
      // When clientMutationId is Absent nothing is written, so the caller's object ends up empty:
      // {} rather than {"clientMutationId":null}.
      writer.name("clientMutationId")
      // present() unwraps Present, so the inner nullable string adapter writes either the value or
      // an explicit null.
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
