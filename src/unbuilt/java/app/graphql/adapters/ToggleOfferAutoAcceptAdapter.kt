package app.graphql.adapters

import app.graphql.ToggleOfferAutoAcceptMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * This wraps the one toggleOfferAutoAccept result. The inner object is read by
 * MutationResultDataAdapter.
 */
object ToggleOfferAutoAcceptAdapter : Adapter3<ToggleOfferAutoAcceptMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "toggleOfferAutoAccept"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ToggleOfferAutoAcceptMutation.Data2 {
    var toggleOfferAutoAccept: ToggleOfferAutoAcceptMutation.ToggleOfferAutoAccept? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The objectAdapter wrapper reads the nested JSON object and gives it to
        // MutationResultDataAdapter.
        0 -> toggleOfferAutoAccept = Adapters.objectAdapter(MutationResultDataAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is missing, this throws instead of building a Data2 with a null result.
    return ToggleOfferAutoAcceptMutation.Data2(
      toggleOfferAutoAccept = toggleOfferAutoAccept!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleOfferAutoAcceptMutation.Data2) {
    writer.name("toggleOfferAutoAccept")
    Adapters.objectAdapter(MutationResultDataAdapter).toJson(writer, customScalarAdapters, value.toggleOfferAutoAccept)
  }
}
