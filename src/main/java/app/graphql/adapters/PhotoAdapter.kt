/*
 * Maps a captioned photo object with two optional strings, caption and path, to and from
 * CaltaVanDetailsQuery.CaptionedPhoto using NullableStringAdapter for both.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object PhotoAdapter : Adapter<CaltaVanDetailsQuery.CaptionedPhoto> {
  private val RESPONSE_NAMES = listOf("caption", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.CaptionedPhoto {
    var caption: String? = null
    var path: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is forced with !!, so an empty object {} yields a CaptionedPhoto with both
    // caption and path null.
    return CaltaVanDetailsQuery.CaptionedPhoto(caption, path)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.CaptionedPhoto
  ): Unit {
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    // Both names are always written, and a null value becomes a JSON null rather than a skipped
    // key.
    writer.name("path")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
