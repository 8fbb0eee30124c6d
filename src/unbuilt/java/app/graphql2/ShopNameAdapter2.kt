package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the order detail holding only the shop name.
 */
object ShopNameAdapter2 : b_2<SupportComplaintModel.LaasOrderDetail> {
    private val FIELD_NAMES = listOf("shopName")

    override fun a(reader: f_2, customScalarAdapters: q_2): SupportComplaintModel.LaasOrderDetail {
        var shopName: String? = null
        while (reader.a3(FIELD_NAMES) == 0) {
            shopName = d_2.a.a(reader, customScalarAdapters)
        }
        // shopName is required; a response without it throws a NullPointerException here.
        return SupportComplaintModel.LaasOrderDetail(shopName!!)
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SupportComplaintModel.LaasOrderDetail) {
        writer.Y("shopName")
        d_2.a.b(writer, customScalarAdapters, value.shopName)
    }
}
