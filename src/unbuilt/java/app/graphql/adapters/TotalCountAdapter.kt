package app.graphql.adapters

import app.graphql.CourierStatusQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object TotalCountAdapter : b_2<CourierStatusQuery.Items> {
    /**
     * Only totalCount is read; any other index ends the object.
     */
    private val RESPONSE_KEYS = listOf("totalCount")

    override fun a(reader: f_2, customScalarAdapters: q_2): CourierStatusQuery.Items {
        var totalCount: Int? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> totalCount = d_2.b.a(reader, customScalarAdapters)
                else -> return CourierStatusQuery.Items(totalCount!!)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CourierStatusQuery.Items) {
        writer.Y("totalCount")
        d_2.b.b(writer, customScalarAdapters, value.totalCount)
    }
}
