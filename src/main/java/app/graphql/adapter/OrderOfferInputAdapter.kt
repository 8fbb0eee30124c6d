/*
 * Serializes the accept-offer input into a JSON object opened by the caller. It always writes
 * orderId and offerId as strings and adds clientMutationId only when it is present. Reading the
 * type from JSON throws, since it is only ever sent.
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
import app.graphql.input.AcceptOfferInput

/**
 * An [Adapter] implementation for the GraphQL [AcceptOfferInput] type
 */
public object OrderOfferInputAdapter : Adapter<AcceptOfferInput> {
  /**
   * Unconditionally throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptOfferInput = throw kotlin.IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptOfferInput,
  ) {
    // Both identifiers are required and written in this order, so orderId "o1" and offerId "f2"
    // with no clientMutationId encode as "orderId": "o1", "offerId": "f2".
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
  }
}
