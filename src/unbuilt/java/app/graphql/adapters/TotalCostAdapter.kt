package app.graphql.adapters

import app.graphql.GetSupportOrdersQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads a bill that has only an optional total; a missing or null totalCost becomes null instead
 * of failing.
 */
object TotalCostAdapter : Adapter<GetSupportOrdersQuery.Bill> {
  private val RESPONSE_NAMES = listOf("totalCost")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.Bill {
    var totalCost: Double? = null
    while(true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> totalCost = Adapters.j.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSupportOrdersQuery.Bill(
      totalCost = totalCost
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery.Bill) {
    // The key is always written, with a null value if no total is present.
    writer.Y("totalCost")
    Adapters.j.toJson(writer, customScalarAdapters, value.totalCost)
  }
}
