/*
 * Serializes ShopUniversalLinkQuery as one string, shopUniversalLinkId, written by StringAdapter.
 * Reading always fails.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ShopUniversalLinkQuery

object UniversalLinkInputAdapter : Adapter<ShopUniversalLinkQuery> {
  /**
   * Calling this always throws IllegalStateException from error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopUniversalLinkQuery = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShopUniversalLinkQuery,
  ) {
    // Only a name and value are written, so the caller must have opened the enclosing JSON object.
    writer.name("shopUniversalLinkId")
    StringAdapter.toJson(writer, customScalarAdapters, value.shopUniversalLinkId)
  }
}
