/*
 * Converts the acceptOffer mutation response between JSON and AcceptOfferMutation.Data2, and hands
 * the nested payload to MutationPayloadAdapter2 wrapped with obj() in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AcceptOfferMutation

object AcceptOfferAdapter : Adapter<AcceptOfferMutation.Data2> {
  private val RESPONSE_NAMES = listOf("acceptOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOfferMutation.Data2 {
    var acceptOffer: AcceptOfferMutation.AcceptOffer? = null
    while (true) {
      // Keys are read until selectName returns an index outside RESPONSE_NAMES; if acceptOffer
      // appears twice, the later value replaces the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> acceptOffer = MutationPayloadAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // acceptOffer is required, so if the key never appeared the !! throws a NullPointerException.
    return AcceptOfferMutation.Data2(
      acceptOffer = acceptOffer!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOfferMutation.Data2) {
    writer.name("acceptOffer")
    MutationPayloadAdapter2.obj().toJson(writer, customScalarAdapters, value.acceptOffer)
  }
}
