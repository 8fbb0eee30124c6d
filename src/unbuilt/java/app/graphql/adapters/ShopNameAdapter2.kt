package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Holds the single shopName field of an order detail.
 */
object ShopNameAdapter2 : b_2<CaltaVanDetailsQuery.LaasOrderDetail> {
  private val FIELD_NAMES: List<String> = listOf("shopName")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.LaasOrderDetail {
    var shopName: String? = null
    // The loop ends on any index outside FIELD_NAMES, which the else branch treats as end of
    // object.
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> shopName = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // shopName is required, so an object without it fails here.
    return CaltaVanDetailsQuery.LaasOrderDetail(shopName!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.LaasOrderDetail,
  ) {
    writer.Y("shopName")
    d_2.a.b(writer, customScalarAdapters, value.shopName)
  }
}
