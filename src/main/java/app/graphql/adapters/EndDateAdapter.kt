/*
 * Maps a subscription-detail object holding a single required string, endDate, to and from
 * ManageSubscriptionQuery.SubscriptionDetail.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ManageSubscriptionQuery

object EndDateAdapter : Adapter<ManageSubscriptionQuery.SubscriptionDetail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManageSubscriptionQuery.SubscriptionDetail {
    var _endDate: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _endDate = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If endDate never appears, the loop ends with _endDate still null, and the !! throws rather
    // than returning a detail without it.
    return ManageSubscriptionQuery.SubscriptionDetail(
    endDate = _endDate!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManageSubscriptionQuery.SubscriptionDetail) {
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
  }

  private val RESPONSE_NAMES: List<String> = listOf("endDate")
}
