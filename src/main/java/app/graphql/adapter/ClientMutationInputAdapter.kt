/*
 * Writes the input object's only field, clientMutationId, into a JSON object the caller has
 * already begun on the writer, and refuses to read the type back. The adapter emits just the
 * name/value pair, never opens or closes the object, and writes nothing at all when the field is
 * absent.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.AbsherRequestOtpInput

/**
 * An [Adapter] implementation for the GraphQL [AbsherRequestOtpInput] type
 */
public object ClientMutationInputAdapter : Adapter<AbsherRequestOtpInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherRequestOtpInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherRequestOtpInput,
  ) {
    // Absent means the key is left out entirely; Present(null) writes "clientMutationId": null and
    // Present("a1") writes "clientMutationId": "a1".
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
