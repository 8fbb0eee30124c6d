/*
 * Serializes the GPS-state update input into a JSON object the caller has opened. It writes
 * timestamp and status on every call, and description and clientMutationId only when each is
 * present. Keys appear in that order, and fromJson throws because the type only travels in
 * requests.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.UpdateGpsStateInput

/**
 * An [Adapter] implementation for the GraphQL [UpdateGpsStateInput] type
 */
public object StatusUpdateInputAdapter : Adapter<UpdateGpsStateInput> {
  /**
   * Unconditionally throws IllegalStateException, so a response containing this type cannot be
   * decoded with this adapter.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateGpsStateInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateGpsStateInput,
  ) {
    writer.name("timestamp")
    AnyAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("status")
    ProductIdScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    // description is optional: Absent omits the key, Present(null) writes "description": null, and
    // Present("ok") writes the string.
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.description)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
