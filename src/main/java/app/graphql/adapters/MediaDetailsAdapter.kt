/*
 * Converts the MediaInfo object of BuyerOrderDetailQuery, which has two optional strings, details
 * and mediaUrl. Both go through nullable adapters, so a missing key and a JSON null give the same
 * null property, and fromJson cannot fail for lack of either field.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object MediaDetailsAdapter : Adapter<BuyerOrderDetailQuery.MediaInfo> {
  private val FIELD_NAMES = listOf("details", "mediaUrl")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.MediaInfo {
    var details: String? = null
    var mediaUrl: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> mediaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyerOrderDetailQuery.MediaInfo(
        details = details,
        mediaUrl = mediaUrl
    )
  }

  /**
   * Nulls are written as explicit JSON nulls rather than dropped, so both keys appear in every
   * output; for example, details = null becomes "details": null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.MediaInfo) {
    writer.name("details")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
    writer.name("mediaUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaUrl)
  }
}
