package app.graphql.adapters

import app.graphql.AcceptOfferMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object AcceptOfferAdapter : Adapter<AcceptOfferMutation.Data2> {
  private val RESPONSE_NAMES = listOf("acceptOffer")

  /**
   * The response must contain acceptOffer; its payload is parsed by MutationPayloadAdapter2.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOfferMutation.Data2 {
    var acceptOffer: AcceptOfferMutation.AcceptOffer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> acceptOffer = Adapters.obj(MutationPayloadAdapter2).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null acceptOffer throws at the !! rather than returning empty data.
    return AcceptOfferMutation.Data2(
      acceptOffer = acceptOffer!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOfferMutation.Data2) {
    writer.name("acceptOffer")
    Adapters.obj(MutationPayloadAdapter2).toJson(writer, customScalarAdapters, value.acceptOffer)
  }
}
