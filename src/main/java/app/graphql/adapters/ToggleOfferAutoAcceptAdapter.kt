/*
 * Converts the data object of ToggleOfferAutoAcceptMutation. Its single required field is handed
 * to MutationResultDataAdapter for both reading and writing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ToggleOfferAutoAcceptMutation
object ToggleOfferAutoAcceptAdapter : Adapter<ToggleOfferAutoAcceptMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "toggleOfferAutoAccept"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ToggleOfferAutoAcceptMutation.Data2 {
    var toggleOfferAutoAccept: ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() steps into the nested JSON object, so MutationResultDataAdapter reads from inside
        // it.
        0 -> toggleOfferAutoAccept = MutationResultDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null toggleOfferAutoAccept makes !! throw NullPointerException.
    return ToggleOfferAutoAcceptMutation.Data2(
      toggleOfferAutoAccept = toggleOfferAutoAccept!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleOfferAutoAcceptMutation.Data2) {
    // The same obj() wrapper opens and closes the nested object around the fields that
    // MutationResultDataAdapter writes.
    writer.name("toggleOfferAutoAccept")
    MutationResultDataAdapter.obj().toJson(writer, customScalarAdapters, value.toggleOfferAutoAccept)
  }
}
