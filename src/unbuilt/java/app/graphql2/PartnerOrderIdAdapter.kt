package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * partnerOrderId is optional, so a missing or null value yields a detail with null rather than
 * failing.
 */
object PartnerOrderIdAdapter : b_2<SubOrderDetailModel.LaasOrderDetail> {
    private val RESPONSE_NAMES = listOf("partnerOrderId")
    override fun a(reader: f_2, customScalarAdapters: q_2): SubOrderDetailModel.LaasOrderDetail {
        var _partnerOrderId: String? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                // Uses the same nullable string adapter as the writer, keeping read and write
                // symmetric.
                0 -> _partnerOrderId = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SubOrderDetailModel.LaasOrderDetail(
            partnerOrderId = _partnerOrderId,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubOrderDetailModel.LaasOrderDetail) {
        writer.Y("partnerOrderId")
        d_2.i.b(writer, customScalarAdapters, value.partnerOrderId)
    }
}
