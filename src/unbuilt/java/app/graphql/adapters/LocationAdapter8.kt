package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object LocationAdapter8 : b_2<CaltaVanDetailsQuery.PickupLocation> {
    /**
     * The wire keys are "lat" and "long" while the fields are latitude and longitude; the write
     * side must keep the wire names.
     */
    private val RESPONSE_KEYS = listOf("lat", "long")

    override fun a(reader: f_2, customScalarAdapters: q_2): CaltaVanDetailsQuery.PickupLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        while (true) {
            when (reader.a3(RESPONSE_KEYS)) {
                0 -> latitude = d_2.c.a(reader, customScalarAdapters)
                // Both coordinates are asserted non-null, so a location missing either one throws.
                1 -> longitude = d_2.c.a(reader, customScalarAdapters)
                else -> return CaltaVanDetailsQuery.PickupLocation(latitude!!, longitude!!)
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: CaltaVanDetailsQuery.PickupLocation) {
        writer.Y("lat")
        d_2.c.b(writer, customScalarAdapters, value.latitude)
        writer.Y("long")
        d_2.c.b(writer, customScalarAdapters, value.longitude)
    }
}
