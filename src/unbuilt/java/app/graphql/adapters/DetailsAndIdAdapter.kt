package app.graphql.adapters

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2
import app.graphql.GetDropOffLocationQuery

object DetailsAndIdAdapter : b_2<GetDropOffLocationQuery.ActiveTrackOrder> {
    override fun a(reader: f_2, customScalarAdapters: q_2): GetDropOffLocationQuery.ActiveTrackOrder {
        var _details: GetDropOffLocationQuery.Details? = null
        var _id: String? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // details is wrapped once more by d_2.b, and the constructor takes _details
                // without !!, so it may stay null.
                0 -> _details = d_2.b(d_2.d(DropoffLocationAdapter, false)).a(reader, customScalarAdapters)
                1 -> _id = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is forced non-null; details passes through as read.
        return GetDropOffLocationQuery.ActiveTrackOrder(
                details = _details,
                id = _id!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: GetDropOffLocationQuery.ActiveTrackOrder) {
        writer.Y("details")
        d_2.b(d_2.d(DropoffLocationAdapter, false)).b(writer, customScalarAdapters, value.details)

        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf(
            "details",
            "id"
    )
}
