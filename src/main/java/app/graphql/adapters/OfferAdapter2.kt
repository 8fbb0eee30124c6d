/*
 * Converts the offers list of a buyer order detail response, made of two required strings
 * bestOffer and nearToPickup, between JSON and OffersList.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.OffersList

object OfferAdapter2 : Adapter<OffersList> {
  private val RESPONSE_NAMES = listOf("bestOffer", "nearToPickup")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersList {
    var bestOffer: String? = null
    var nearToPickup: String? = null

    // The fields may come in either order. selectName maps bestOffer to 0 and nearToPickup to 1,
    // and any other result ends the loop.
    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> bestOffer = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nearToPickup = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Both strings are required, so a response lacking either one throws NullPointerException on
    // its !!.
    return OffersList(
      bestOffer = bestOffer!!,
      nearToPickup = nearToPickup!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersList) {
    writer.name("bestOffer")
    StringAdapter.toJson(writer, customScalarAdapters, value.bestOffer)
    writer.name("nearToPickup")
    StringAdapter.toJson(writer, customScalarAdapters, value.nearToPickup)
  }
}
