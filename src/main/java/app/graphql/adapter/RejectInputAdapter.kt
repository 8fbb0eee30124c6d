/*
 * Writes a CreateConversationInput as GraphQL variable JSON in a fixed order: orderId when
 * Present, then the required reasonId, then clientMutationId when Present. Only names and values
 * are written, so the caller must have begun the object. Reading throws IllegalStateException.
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
import app.graphql.input.CreateConversationInput

object RejectInputAdapter : Adapter<CreateConversationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateConversationInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateConversationInput,
  ) {
    // Optional fields: written only when a value is present.
    if (value.orderId is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.orderId)
    }
    // reasonId is written unconditionally, so with both optionals Absent the object holds just
    // this key.
    writer.name("reasonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonId)
    // This is checked separately from orderId, so either optional can appear without the other.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
