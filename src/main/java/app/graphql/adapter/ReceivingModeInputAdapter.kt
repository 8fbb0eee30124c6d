/*
 * Serializes the receiving-mode update input into a JSON object the caller has opened.
 * orderReceivingMode is written on every call and clientMutationId follows only when present.
 * Decoding throws, so the adapter only serves outgoing requests.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.UpdateOrderReceivingModeInput

/**
 * An [Adapter] implementation for the GraphQL [UpdateOrderReceivingModeInput]
 * type
 */
public object ReceivingModeInputAdapter : Adapter<UpdateOrderReceivingModeInput> {
  /**
   * Throws IllegalStateException every time; the input type is never decoded.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateOrderReceivingModeInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateOrderReceivingModeInput,
  ) {
    writer.name("orderReceivingMode")
    CourierIdAdapter.toJson(writer, customScalarAdapters, value.orderReceivingMode)
    // When clientMutationId is Absent the object holds only orderReceivingMode; Present("m1") adds
    // "clientMutationId": "m1" after it.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
