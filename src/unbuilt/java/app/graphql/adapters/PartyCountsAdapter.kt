package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes the two rating counts. A missing key leaves its count null instead of zero, so
 * callers can tell absent from zero.
 */
object PartyCountsAdapter : Adapter<BuyerOrderDetailQuery.StoreReceivedRatings> {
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
        0 -> byBuyer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> byCourier = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)
    writer.name("byCourier")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
  }
}
