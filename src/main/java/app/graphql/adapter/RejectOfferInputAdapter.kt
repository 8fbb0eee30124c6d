/*
 * Serializes a RejectOfferInput as input-object fields: orderId and offerId always, rejectReason
 * and clientMutationId when present; fromJson throws IllegalStateException because this type is
 * only sent.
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
import app.graphql.input.RejectOfferInput

public object RejectOfferInputAdapter : Adapter<RejectOfferInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferInput
      {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits name/value pairs in a fixed order inside an object the caller has already opened; for
   * example, Absent for both optional fields gives just "orderId" and "offerId".
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RejectOfferInput,
  ) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    // rejectReason and clientMutationId are each written only when their value is an Optional.Present;
    // otherwise the key is left out.
    if (value.rejectReason is Optional.Present) {
      writer.name("rejectReason")
      // rejectReason is sent as a plain string through NullableStringAdapter, and Present(null)
      // writes JSON null rather than omitting the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rejectReason)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
