package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery

object MediaDetailsAdapter : ha.b_2<BuyerOrderDetailQuery.MediaInfo> {
  private val FIELD_NAMES = listOf("details", "mediaUrl")
  /**
   * Both fields are optional, so null is kept when a field is absent.
   */
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): BuyerOrderDetailQuery.MediaInfo {
    var details: String? = null
    var mediaUrl: String? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // If the field repeats, the later value replaces the earlier one.
        0 -> details = ha.d_2.i.a(reader, customScalarAdapters)
        1 -> mediaUrl = ha.d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyerOrderDetailQuery.MediaInfo(
        details = details,
        mediaUrl = mediaUrl
    )
  }

  /**
   * Null values are still written under their field names; they are not left out.
   */
  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: BuyerOrderDetailQuery.MediaInfo) {
    writer.Y("details")
    ha.d_2.i.b(writer, customScalarAdapters, value.details)
    writer.Y("mediaUrl")
    ha.d_2.i.b(writer, customScalarAdapters, value.mediaUrl)
  }
}
