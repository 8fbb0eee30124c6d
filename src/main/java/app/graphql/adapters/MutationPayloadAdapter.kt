/*
 * Maps the save mutation payload, which holds an optional list of errors, a required order object
 * and an optional clientMutationId string. fromJson collects each key through its adapter and
 * assembles SaveIxriVio. toJson writes the three keys in the same order and emits null for the
 * optional ones when they are unset.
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
import app.graphql.SaveIxriVioMutation

object MutationPayloadAdapter : Adapter<SaveIxriVioMutation.SaveIxriVio> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation.SaveIxriVio {
    var _errors: kotlin.collections.List<SaveIxriVioMutation.Error>? = null
    var _order: SaveIxriVioMutation.Order? = null
    var _clientMutationId: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list is nullable: a null list and an empty list both parse.
        0 -> _errors = ErrorMessageAdapter9.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // order is the one required field. It has no nullable wrapper, and a response without it
        // fails at the !! below.
        1 -> _order = IdAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"order":{...}} alone, the result has errors = null and clientMutationId = null. A key
    // that appears twice keeps its last value.
    return SaveIxriVioMutation.SaveIxriVio(
    errors = _errors,
                    order = _order!!,
                    clientMutationId = _clientMutationId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveIxriVioMutation.SaveIxriVio) {
    writer.name("errors")
    ErrorMessageAdapter9.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    writer.name("order")
    IdAdapter.obj().toJson(writer, customScalarAdapters, value.order)
    writer.name("clientMutationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
  }

  private val RESPONSE_NAMES: List<String> = listOf("errors", "order", "clientMutationId")
}
