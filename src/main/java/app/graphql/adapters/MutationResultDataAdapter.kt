/*
 * Translates the toggleOfferAutoAccept mutation result, which has an optional clientMutationId and
 * an optional list of error objects parsed by SimpleMessageAdapter. Both fields are nullable, so
 * fromJson does not fail on a missing key and toJson writes explicit nulls.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleOfferAutoAcceptMutation

object MutationResultDataAdapter : Adapter<ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept {
    var clientMutationId: String? = null
    var errors: List<ToggleOfferAutoAcceptMutation.Error>? = null
    // The loop stops when selectName returns -1; keys other than clientMutationId and errors are
    // skipped.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> errors = SimpleMessageAdapter.obj().list().nullable()
        .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty JSON object yields a result with both fields null.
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
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    writer.name("errors")
    // This uses the same adapter chain as fromJson, so an errors list written here reads back the
    // same way.
    SimpleMessageAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "clientMutationId",
    "errors"
  )
}
