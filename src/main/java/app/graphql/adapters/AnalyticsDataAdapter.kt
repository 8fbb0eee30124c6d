/*
 * Maps BuyerOrderDetailQuery.AnalyticsData to and from JSON by handing each of its two nested
 * objects, mainCategory and serviceType, to its own adapter wrapped with obj(), which handles that
 * object's braces. Both fields are required on read, and toJson writes them in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

object AnalyticsDataAdapter : Adapter<BuyerOrderDetailQuery.AnalyticsData> {
  private val RESPONSE_NAMES = listOf("mainCategory", "serviceType")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.AnalyticsData {
    var mainCategory: BuyerOrderDetailQuery.MainCategory? = null
    var serviceType: BuyerOrderDetailQuery.ServiceType? = null

    // Each index from selectName is a position in RESPONSE_NAMES, so 0 is mainCategory and 1 is
    // serviceType; a repeated key overwrites the earlier value.
    objectLoop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainCategory = IdNameAdapter5.obj().fromJson(reader,
            customScalarAdapters)
        1 -> serviceType = NameIdAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@objectLoop
      }
    }
    return BuyerOrderDetailQuery.AnalyticsData(
      mainCategory = mainCategory!!,
      serviceType = serviceType!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.AnalyticsData,
  ) {
    writer.name("mainCategory")
    IdNameAdapter5.obj().toJson(writer, customScalarAdapters,
        value.mainCategory)

    writer.name("serviceType")
    NameIdAdapter.obj().toJson(writer, customScalarAdapters, value.serviceType)
  }
}
