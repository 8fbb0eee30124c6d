package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.CourierStatusQuery

object UnreadCountAdapter : b_2<CourierStatusQuery.Messages2> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CourierStatusQuery.Messages2 {
        var _unreadCount: Int? = null
        while (true) {
            // The index returned is the field's position in RESPONSE_NAMES; any other result,
            // including end of object, ends the loop.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> _unreadCount = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without unreadCount fails here with a NullPointerException rather than
        // defaulting to zero.
        return CourierStatusQuery.Messages2(
                unreadCount = _unreadCount!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CourierStatusQuery.Messages2) {
        writer.Y("unreadCount")
        d_2.b.b(writer, customScalarAdapters, value.unreadCount)
    }

    private val RESPONSE_NAMES = listOf("unreadCount")
}
