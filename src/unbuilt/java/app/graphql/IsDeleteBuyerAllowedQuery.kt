package app.graphql

import adapters.IsDeleteBuyerAllowedAdapter
import ha.b_2
import ha.d
import ha.h0_2
import ha.q_2
import la.g_2

/**
 * Query without variables, so every instance stands for the same operation.
 */
class IsDeleteBuyerAllowedQuery : h0_2<IsDeleteBuyerAllowedQuery.Data> {
  // Operation document
  override fun c(): String = IsDeleteBuyerAllowedQuery.document

  override fun name(): String = "IsDeleteBuyerAllowed"

  override fun id(): String = "16bbe2ec1c40bd7b2c1d5d8207c68f3b4c5ce0e5d5ade41621b089a39d6ae60c"

  // The query has no variables to write
  override fun a(writer: g_2, customScalarAdapters: q_2): Unit {
  }

  // Response adapter
  override fun b(): b_2<IsDeleteBuyerAllowedQuery.Data> = IsDeleteBuyerAllowedAdapter.d(false)

  /**
   * Any two instances compare equal because the class holds no state.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == IsDeleteBuyerAllowedQuery::class

  /**
   * Hash is derived from the class alone, matching equals.
   */
  override fun hashCode(): Int = IsDeleteBuyerAllowedQuery::class.hashCode()

  /**
   * me is nullable, so the allowed flag may be absent entirely.
   */
  data class Data(val me: Me?) : h0_2.a_2

  data class Me(val isDeleteBuyerAllowed: IsDeleteBuyerAllowed)

  data class IsDeleteBuyerAllowed(val allowed: Boolean, val errorMessage: String?, val title: String?)

  companion object {
    val document: String
      get() = "query IsDeleteBuyerAllowed { me { isDeleteBuyerAllowed { allowed errorMessage title } } }"
  }
}
