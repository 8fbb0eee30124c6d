/*
 * Writes an UpdateUserSubscriptionPaymentInput as input-object fields: id and status always, then
 * errorCode, errorDesc and clientMutationId when present; fromJson throws IllegalStateException
 * because the type is only sent.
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
import app.graphql.input.UpdateUserSubscriptionPaymentInput

public object UpdateStatusInputAdapter : Adapter<UpdateUserSubscriptionPaymentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserSubscriptionPaymentInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only name/value pairs are written, and the caller opens and closes the object; keys appear in
   * the order id, status, errorCode, errorDesc, clientMutationId.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserSubscriptionPaymentInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    // status is required and is written through StatusValueAdapter, so it appears as the enum's
    // rawValue string.
    StatusValueAdapter.toJson(writer, customScalarAdapters, value.status)
    // A key is written only when its value is an Optional.Present; otherwise the key is left out of the
    // object entirely.
    if (value.errorCode is Optional.Present) {
      writer.name("errorCode")
      // Present(null) writes "errorCode": null, while Absent leaves the key out; the same holds
      // for errorDesc and clientMutationId.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorCode)
    }
    if (value.errorDesc is Optional.Present) {
      writer.name("errorDesc")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.errorDesc)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
