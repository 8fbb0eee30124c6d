package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Maps a CourierSummary to and from a JSON-like stream, field by field in the order listed below.
 */
object UserProfileAdapter4 : b_2<BuyerOrderDetailQuery.CourierSummary> {
    /**
     * The index of each key here is the branch number in the read loop; reordering or inserting
     * keys without renumbering the branches sends values into the wrong fields.
     */
    private val RESPONSE_KEYS = listOf("id", "fullName", "profilePic", "averageRating", "totalOrdersDelivered")

    override fun a(reader: f_2, customScalarAdapters: q_2): BuyerOrderDetailQuery.CourierSummary {
        var id: String? = null
        var fullName: String? = null
        var profilePic: String? = null
        var averageRating: Double? = null
        var totalOrdersDelivered: Int? = null
        while (true) {
            // Fields may arrive in any order; an index outside 0..4 ends the object and builds the
            // result.
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> fullName = d_2.a.a(reader, customScalarAdapters)
                2 -> profilePic = d_2.i.a(reader, customScalarAdapters)
                3 -> averageRating = d_2.c.a(reader, customScalarAdapters)
                // Every field except profilePic is asserted non-null on return, so a response
                // missing any of them throws a NullPointerException instead of yielding a partial
                // summary.
                4 -> totalOrdersDelivered = d_2.b.a(reader, customScalarAdapters)
                else -> return BuyerOrderDetailQuery.CourierSummary(id!!, fullName!!, profilePic, averageRating!!, totalOrdersDelivered!!)
            }
        }
    }

    /**
     * Writes keys in the same order as RESPONSE_KEYS, using the same per-field adapter as the read
     * side so a written value reads back unchanged.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: BuyerOrderDetailQuery.CourierSummary) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("fullName")
        d_2.a.b(writer, customScalarAdapters, value.fullName)
        writer.Y("profilePic")
        d_2.i.b(writer, customScalarAdapters, value.profilePic)
        writer.Y("averageRating")
        d_2.c.b(writer, customScalarAdapters, value.averageRating)
        writer.Y("totalOrdersDelivered")
        d_2.b.b(writer, customScalarAdapters, value.totalOrdersDelivered)
    }
}
