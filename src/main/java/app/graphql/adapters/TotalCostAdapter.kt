/*
 * Converts the Bill object of GetSupportOrdersQuery, whose only field, totalCost, is an optional
 * number.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportOrdersQuery

object TotalCostAdapter : Adapter<GetSupportOrdersQuery.Bill> {
  private val RESPONSE_NAMES = listOf("totalCost")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSupportOrdersQuery.Bill {
    var totalCost: Double? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableDoubleAdapter accepts a JSON null as well as a number.
        0 -> totalCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an empty object {} yields Bill(totalCost = null), and toJson then
    // writes it back as "totalCost": null.
    return GetSupportOrdersQuery.Bill(
      totalCost = totalCost
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSupportOrdersQuery.Bill) {
    writer.name("totalCost")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalCost)
  }
}
