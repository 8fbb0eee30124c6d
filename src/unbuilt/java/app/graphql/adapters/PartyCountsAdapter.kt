package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the two rating counts. A missing key leaves its count null instead of zero, so
 * callers can tell absent from zero.
 */
object PartyCountsAdapter : Adapter3<BuyerOrderDetailQuery.StoreReceivedRatings> {
  private val RESPONSE_NAMES = listOf("byBuyer", "byCourier")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BuyerOrderDetailQuery.StoreReceivedRatings {
    var byBuyer: Int? = null
    var byCourier: Int? = null

    // Branch indexes follow RESPONSE_NAMES: 0 is byBuyer, 1 is byCourier.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> byBuyer = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        1 -> byCourier = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return BuyerOrderDetailQuery.StoreReceivedRatings(
      byBuyer = byBuyer,
      byCourier = byCourier
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.StoreReceivedRatings
  ) {
    writer.name("byBuyer")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.byBuyer)
    writer.name("byCourier")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.byCourier)
  }
}
