/*
 * Serializes the accept input into a JSON object the caller has opened. It always writes the
 * required assignmentId string, then adds offerAmount and clientMutationId only when each is
 * present. fromJson always throws, so the adapter is write-only.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.AcceptInput

/**
 * An [Adapter] implementation for the GraphQL [AcceptInput] type
 */
public object OfferInputAdapter : Adapter<AcceptInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInput,
  ) {
    // assignmentId is a non-null String written by StringAdapter, so every encoded object contains
    // this key.
    writer.name("assignmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.assignmentId)
    // An Absent offerAmount leaves the key out; Present(12.5) writes "offerAmount": 12.5 and
    // Present(null) writes an explicit null.
    if (value.offerAmount is Optional.Present) {
      writer.name("offerAmount")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.offerAmount)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
