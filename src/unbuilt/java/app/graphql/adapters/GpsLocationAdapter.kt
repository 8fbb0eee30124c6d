package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes a DropoffLocation; the index returned for a field name is its position in
 * RESPONSE_NAMES, so this list and the when branches must stay in the same order.
 */
object GpsLocationAdapter : b_2<BuyerOrderDetailQuery.DropoffLocation> {
    override fun a(reader: f_2, customScalarAdapters: q_2): BuyerOrderDetailQuery.DropoffLocation {
        var gpsAccuracy: Int? = null
        var lat: Double? = null
        var long: Double? = null
        var url: String? = null

        // Each index matches a position in RESPONSE_NAMES; any other result ends the object
        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> gpsAccuracy = d_2.b.a(reader, customScalarAdapters)
                1 -> lat = d_2.c.a(reader, customScalarAdapters)
                2 -> long = d_2.c.a(reader, customScalarAdapters)
                3 -> url = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required; if the response omitted any of the four, the matching !! throws
        // a NullPointerException instead of building a partial location.
        return BuyerOrderDetailQuery.DropoffLocation(
            gpsAccuracy = gpsAccuracy!!,
            lat = lat!!,
            longitude = long!!,
            url = url!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: BuyerOrderDetailQuery.DropoffLocation) {
        writer.Y("gpsAccuracy")
        d_2.b.b(writer, customScalarAdapters, value.gpsAccuracy)
        writer.Y("lat")
        d_2.c.b(writer, customScalarAdapters, value.lat)
        // The wire name stays "long" while the model property is longitude, so renaming either
        // side breaks the round trip.
        writer.Y("long")
        d_2.c.b(writer, customScalarAdapters, value.longitude)
        writer.Y("url")
        d_2.a.b(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("gpsAccuracy", "lat", "long", "url")
}
