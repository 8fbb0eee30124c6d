/*
 * Serializes the toggle input into a JSON object already opened by the caller, writing enabled on
 * every call and clientMutationId only when present; decoding throws.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.ToggleAutoAcceptInput

/**
 * An [Adapter] implementation for the GraphQL [ToggleAutoAcceptInput] type
 */
public object ToggleInputAdapter : Adapter<ToggleAutoAcceptInput> {
  /**
   * Throws IllegalStateException on every call, so the type can be sent but never read.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleAutoAcceptInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ToggleAutoAcceptInput,
  ) {
    // enabled is a non-optional Boolean, so false is written as "enabled": false rather than left
    // out.
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
