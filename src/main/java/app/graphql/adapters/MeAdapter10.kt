/*
 * Converts BuyerOrderDetailQuery.Me, which holds just a currency string, to and from JSON;
 * fromJson works on the fields of an object the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object MeAdapter10 : Adapter<BuyerOrderDetailQuery.Me> {
  private val RESPONSE_NAMES = listOf("currency")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Me {
    var currency: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          currency = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // currency is required, so an object without that key throws at the !! rather than producing
    // an empty currency.
    return BuyerOrderDetailQuery.Me(
      currency = currency!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.Me,
  ) {
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
