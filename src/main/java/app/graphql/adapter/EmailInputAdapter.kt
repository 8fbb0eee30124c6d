/*
 * Writes a ValidateEmailInput as input-object fields, with emailAddress always and
 * clientMutationId when present; fromJson always throws IllegalStateException because the type is
 * only serialized.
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
import app.graphql.input.ValidateEmailInput

public object EmailInputAdapter : Adapter<ValidateEmailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValidateEmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Produces name/value pairs only; the caller opens and closes the JSON object around them.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateEmailInput,
  ) {
    writer.name("emailAddress")
    // emailAddress is passed on as given, and no format check happens here.
    StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    // clientMutationId is written only when it is an Optional.Present; otherwise the key is omitted.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // Present(null) is written as JSON null, while Absent leaves the key out altogether.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
