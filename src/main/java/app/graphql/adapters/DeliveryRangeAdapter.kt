/*
 * Maps the Data of PredefinedDeliveryRangeQuery to and from JSON. Its one required object field,
 * predefinedDeliveryRange, is read and written by CartPriceSummaryAdapter wrapped in obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.PredefinedDeliveryRangeQuery.PredefinedDeliveryRange
import app.graphql.PredefinedDeliveryRangeQuery.Data
import java.io.IOException

public object DeliveryRangeAdapter : Adapter<Data> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var predefinedDeliveryRange: PredefinedDeliveryRange? = null
    while (true) {
      // Any result other than 0, the single listed name, ends the loop.
      if (reader.selectName(responseFields) == 0) {
        predefinedDeliveryRange =
            CartPriceSummaryAdapter.obj().fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // A missing predefinedDeliveryRange leaves the variable null, and the !! turns that into a
    // NullPointerException.
    return Data(
      predefinedDeliveryRange = predefinedDeliveryRange!!
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("predefinedDeliveryRange")
    CartPriceSummaryAdapter.obj().toJson(writer, customScalarAdapters,
        value.predefinedDeliveryRange)
  }

  private val responseFields: List<String> = listOf(
      "predefinedDeliveryRange",
  )
}
