package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * id, fullName and averageRating are required; profilePic alone may be missing.
 */
object UserProfileAdapter3 : b_2<CaltaVanDetailsQuery.Courier> {
    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.Courier {
        var id: String? = null
        var fullName: String? = null
        var averageRating: Double? = null
        var profilePic: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> fullName = d_2.a.a(reader, customScalarAdapters)
                2 -> averageRating = d_2.c.a(reader, customScalarAdapters)
                3 -> profilePic = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any missing required field throws through !!, so a courier without a rating cannot be
        // built.
        return CaltaVanDetailsQuery.Courier(
            id = id!!,
            fullName = fullName!!,
            averageRating = averageRating!!,
            profilePic = profilePic
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.Courier) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("fullName")
        d_2.a.b(writer, customScalarAdapters, value.fullName)
        writer.Y("averageRating")
        d_2.c.b(writer, customScalarAdapters, value.averageRating)
        writer.Y("profilePic")
        d_2.i.b(writer, customScalarAdapters, value.profilePic)
    }

    /**
     * Indices in the when above depend on this order.
     */
    private val RESPONSE_NAMES = listOf("id", "fullName", "averageRating", "profilePic")
}
