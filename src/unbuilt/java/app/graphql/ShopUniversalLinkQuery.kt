package app.graphql

import app.graphql.adapters.ShopUniversalLinkAdapter
import app.graphql.adapters.UniversalLinkInputAdapter
import ha.b_2
import ha.d_2
import ha.h0_2
import ha.q_2
import la.g_2

/**
 * Nullable response fields mean a missing link or missing attributes must be handled by callers
 * rather than assumed present.
 */
data class ShopUniversalLinkQuery(
  val shopUniversalLinkId: String,
) : h0_2<ShopUniversalLinkQuery.Data> {
  override fun c(): String = document()

  override fun name(): String = "ShopUniversalLink"

  /**
   * The id is a fixed hash string; it must be changed together with the document text if the query
   * changes.
   */
  override fun id(): String = "731cc5b11ae15a123c2bee42ffaad000b564f3a829f44906420944c67f75a059"

  // Wraps the response adapter as an object adapter with default options
  override fun b(): b_2<Data> = d_2.d(ShopUniversalLinkAdapter, false, 1, null)

  override fun a(writer: g_2, customScalarAdapters: q_2) {
    UniversalLinkInputAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val shopUniversalLink: ShopUniversalLink?,
  ) : h0_2.a_2

  data class ShopUniversalLink(
    val menuType: String?,
    val storeType: String?,
    val type: String?,
    val typeName: String?,
  )

  companion object {
    /**
     * The variable is declared ID! so shopUniversalLinkId must be non-null; field order here
     * matches the Data classes.
     */
    fun document(): String = "query ShopUniversalLink(\$shopUniversalLinkId: ID!) { shopUniversalLink(id: \$shopUniversalLinkId) { menuType storeType type typeName } }"
  }
}
