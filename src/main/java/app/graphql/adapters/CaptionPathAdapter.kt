/*
 * Maps the image object of the buyer order detail query, with a nullable caption and path, to and
 * from JSON. Both fields are optional, so an empty object yields an Image with both values null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object CaptionPathAdapter : Adapter<BuyerOrderDetailQuery.Image> {
  /**
   * Position 0 is caption and 1 is path, matching the when branches below.
   */
  private val FIELD_NAMES: List<String> = listOf("caption", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Image {
    var caption: String? = null
    var path: String? = null
    loop@while (true) {
      when (reader.selectName(CaptionPathAdapter.FIELD_NAMES)) {
        0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return BuyerOrderDetailQuery.Image(
        caption = caption,
        path = path
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuyerOrderDetailQuery.Image,
  ) {
    // Keys are written even for null values, so the output always has both entries.
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)

    writer.name("path")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
