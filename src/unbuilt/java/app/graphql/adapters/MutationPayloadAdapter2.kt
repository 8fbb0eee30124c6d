package app.graphql.adapters

import app.graphql.AcceptOfferMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.NullableStringAdapter
import ha.list
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Maps the accept-offer payload; both fields are optional and stay null when absent.
 */
object MutationPayloadAdapter2 : Adapter<AcceptOfferMutation.AcceptOffer> {
  private val RESPONSE_NAMES: List<String> = listOf("clientMutationId", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptOfferMutation.AcceptOffer {
    var _clientMutationId: String? = null
    var _errors: List<AcceptOfferMutation.Error2>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // clientMutationId may be JSON null and is kept as null.
        0 -> _clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // errors may be null, but when the list is present each element must be a non-null object.
        1 -> _errors = nullable(list(obj(GraphqlErrorAdapter))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! here, so a response with neither key still builds a payload with both fields null.
    return AcceptOfferMutation.AcceptOffer(
      clientMutationId = _clientMutationId,
      errors = _errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcceptOfferMutation.AcceptOffer
  ) {
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    nullable(list(obj(GraphqlErrorAdapter))).toJson(writer, customScalarAdapters, value.errors)
  }
}
