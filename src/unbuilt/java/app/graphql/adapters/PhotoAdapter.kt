package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes CaptionedPhoto. Both caption and path may be null or absent, and each stays
 * null in that case.
 */
object PhotoAdapter : b_2<CaltaVanDetailsQuery.CaptionedPhoto> {
  private val RESPONSE_NAMES = listOf("caption", "path")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.CaptionedPhoto {
    var caption: String? = null
    var path: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> caption = d_2.i.a(reader, customScalarAdapters)
        1 -> path = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is asserted here, so an empty object gives a photo with both values null.
    return CaltaVanDetailsQuery.CaptionedPhoto(caption, path)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.CaptionedPhoto
  ): Unit {
    writer.Y("caption")
    d_2.i.b(writer, customScalarAdapters, value.caption)
    writer.Y("path")
    d_2.i.b(writer, customScalarAdapters, value.path)
  }
}
