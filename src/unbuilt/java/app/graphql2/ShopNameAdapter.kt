package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Single required field; a response without shopName throws at the !! below.
 */
object ShopNameAdapter : b_2<LaasParentModel.LaasOrderDetail> {
    private val RESPONSE_NAMES = listOf("shopName")
    /**
     * Unknown or finished fields end the loop through the else branch.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): LaasParentModel.LaasOrderDetail {
        var _shopName: String? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                0 -> _shopName = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LaasParentModel.LaasOrderDetail(
            shopName = _shopName!!,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: LaasParentModel.LaasOrderDetail) {
        writer.Y("shopName")
        d_2.a.b(writer, customScalarAdapters, value.shopName)
    }
}
