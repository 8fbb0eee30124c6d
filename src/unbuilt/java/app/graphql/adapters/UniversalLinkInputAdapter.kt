package app.graphql.adapters

import app.graphql.ShopUniversalLinkQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

object UniversalLinkInputAdapter : Adapter<ShopUniversalLinkQuery> {
  /**
   * This adapter only writes query variables; reading it from a response is invalid and throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopUniversalLinkQuery = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShopUniversalLinkQuery,
  ) {
    writer.name("shopUniversalLinkId")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopUniversalLinkId)
  }
}
