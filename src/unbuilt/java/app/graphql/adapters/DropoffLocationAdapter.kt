package app.graphql.adapters

import app.graphql.GetDropOffLocationQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the Details object as a one-key map; reading requires "dropoffLocation" to have
 * been present.
 */
object DropoffLocationAdapter: b_2<GetDropOffLocationQuery.Details> {
    override fun a(reader: f_2, customScalarAdapters: q_2): GetDropOffLocationQuery.Details {
        var _dropoffLocation: GetDropOffLocationQuery.DropoffLocation? = null
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // The index returned by a3 is the position of the matched name in RESPONSE_NAMES,
                // so this list's order must match these branches.
                0 -> _dropoffLocation = d_2.d(LocationAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if the key never appeared, since the field is non-nullable.
        return GetDropOffLocationQuery.Details(
            dropoffLocation = _dropoffLocation!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: GetDropOffLocationQuery.Details) {
        writer.Y("dropoffLocation")
        d_2.d(LocationAdapter).b(writer, customScalarAdapters, value.dropoffLocation)
    }

    private val RESPONSE_NAMES = listOf("dropoffLocation")
}
