/*
 * Converts the AcceptOffer payload of AcceptOfferMutation, which carries an optional
 * clientMutationId and an optional list of errors. Unlike the adapters with required members,
 * fromJson passes both values through without !!, so a missing key yields null instead of an
 * exception.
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
import app.graphql.AcceptOfferMutation

object MutationPayloadAdapter2 : Adapter<AcceptOfferMutation.AcceptOffer> {
  private val RESPONSE_NAMES: List<String> = listOf("clientMutationId", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptOfferMutation.AcceptOffer {
    var _clientMutationId: String? = null
    var _errors: List<AcceptOfferMutation.Error>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The adapters compose from the inside out: ErrorAdapter2 reads each error object, list()
        // reads the array, and nullable() accepts JSON null for the whole list.
        1 -> _errors = ErrorAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both members may be null, so an empty object {} produces an AcceptOffer with
    // clientMutationId and errors both null.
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
    ErrorAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
