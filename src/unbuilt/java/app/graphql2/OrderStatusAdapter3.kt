package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Handles a single required "orderStatus" string; any other key ends the read loop.
 */
object OrderStatusAdapter3 : b_2<LaasParentModel.ScreenLabels> {
    private val RESPONSE_NAMES: List<String> = listOf("orderStatus")

    override fun a(reader: f_2, customScalarAdapters: q_2): LaasParentModel.ScreenLabels {
        var orderStatus: String? = null

        loop@ while(true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> orderStatus = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The read throws when "orderStatus" is missing, because ScreenLabels needs a non-null
        // value.
        return LaasParentModel.ScreenLabels(
                orderStatus = orderStatus!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: LaasParentModel.ScreenLabels) {
        writer.Y("orderStatus")
        d_2.a.b(writer, customScalarAdapters, value.orderStatus)
    }
}
