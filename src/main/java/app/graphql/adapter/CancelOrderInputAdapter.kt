/*
 * Serializes a CancelInput into input-object fields: orderId is always written and the four
 * optional fields only when present; fromJson throws because this type is never read back.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.CancelInput

public object CancelOrderInputAdapter : Adapter<CancelInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelInput
      {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs, and the caller opens and closes the surrounding object; for
   * example, orderId "A" with only penaltyConfirmed = Present(true) yields
   * "orderId":"A","penaltyConfirmed":true.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelInput,
  ) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    // Each optional key is emitted only when its value is an Optional.Present, so an absent value leaves
    // no key at all.
    if (value.cancelReasonCode is Optional.Present) {
      writer.name("cancelReasonCode")
      // Present(null) is written as an explicit JSON null, which differs from leaving the key out
      // when the value is Absent.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cancelReasonCode)
    }
    if (value.refundMethod is Optional.Present) {
      writer.name("refundMethod")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refundMethod)
    }
    if (value.penaltyConfirmed is Optional.Present) {
      writer.name("penaltyConfirmed")
      // penaltyConfirmed goes through the Boolean adapter, so it is written as JSON true, false or
      // null, not as a string.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.penaltyConfirmed)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
