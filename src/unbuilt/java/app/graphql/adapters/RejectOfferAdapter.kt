package app.graphql.adapters

import app.graphql.RejectOfferMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * The rejectOffer payload is required. An absent or null payload fails parsing instead of
 * producing empty data.
 */
object RejectOfferAdapter : Adapter<RejectOfferMutation.RejectOfferData> {
  private val RESPONSE_NAMES: List<String> = listOf("rejectOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectOfferMutation.RejectOfferData {
    var rejectOffer: RejectOfferMutation.RejectOfferPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rejectOffer = Adapters.obj(ErrorsAdapter5).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // The !! throws when "rejectOffer" never appeared before the object ended.
          return RejectOfferMutation.RejectOfferData(
              rejectOffer = rejectOffer!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RejectOfferMutation.RejectOfferData,
  ) {
    writer.name("rejectOffer")
    Adapters.obj(ErrorsAdapter5).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.rejectOffer)
  }
}
