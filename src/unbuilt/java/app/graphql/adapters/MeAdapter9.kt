package app.graphql.adapters

import app.graphql.CourierStatusQuery.Data2
import app.graphql.CourierStatusQuery.Me
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Builds Data2 from the single "me" field.
 */
internal object MeAdapter9 : b_2<Data2> {
    private val FIELD_NAMES = listOf("me")

    override fun a(reader: f_2, customScalarAdapters: q_2): Data2 {
        var me: Me? = null

        loop@ while (true) {
            when (reader.a3(FIELD_NAMES)) {
                // CourierStatusAdapter handles the nested object, and the read and write sides
                // must use the same wrapping.
                0 -> me = d_2.b(d_2.d(CourierStatusAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If "me" never arrived, the result holds null rather than throwing.
        return Data2(
            me = me,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: Data2) {
        writer.Y("me")
        d_2.b(d_2.d(CourierStatusAdapter, false, 1, null)).b(writer, customScalarAdapters, value.me)
    }
}
