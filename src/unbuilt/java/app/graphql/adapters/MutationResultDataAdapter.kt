package app.graphql.adapters

import app.graphql.ToggleOfferAutoAcceptMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for the toggle-offer-auto-accept mutation result; both fields are optional.
 */
object MutationResultDataAdapter : Adapter3<ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept {
    var clientMutationId: String? = null
    var errors: List<ToggleOfferAutoAcceptMutation.Error?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // clientMutationId may be null or absent and stays null in that case.
        0 -> clientMutationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The errors list may be absent, but elements inside it must be non-null.
        1 -> errors = Adapters.list(Adapters.notNull(Adapters.obj(SimpleMessageDataAdapter)))
        .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required, so an empty object yields both fields null.
    return ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept(
    clientMutationId = clientMutationId,
    errors = errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept,
  ) {
    writer.name("clientMutationId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    Adapters.list(Adapters.notNull(Adapters.obj(SimpleMessageDataAdapter))).toJson(writer,
        customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "clientMutationId",
    "errors"
  )
}
