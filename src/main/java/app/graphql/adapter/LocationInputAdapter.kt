/*
 * Writes the location-update input as name/value pairs into a JSON object the caller has already
 * opened: longitude, then latitude, then clientMutationId when it is present. Decoding is refused
 * because the type only travels in requests.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.UpdateLocationInput

/**
 * An [Adapter] implementation for the GraphQL [UpdateLocationInput] type
 */
public object LocationInputAdapter : Adapter<UpdateLocationInput> {
  /**
   * Throws IllegalStateException on every call, so this adapter can only serialize.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateLocationInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateLocationInput,
  ) {
    // Both coordinates are non-optional Doubles and are written on every call, so a value of 0.0
    // is sent as a number rather than dropped.
    writer.name("longitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    writer.name("latitude")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
