package app.graphql2

import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object LocationAdapter4 : ha.b_2<LaasParentModel.DropoffLocation> {

    private val FIELD_NAMES = listOf("lat", "long")

    /**
     * Reads fields by position in FIELD_NAMES until the reader reports no further known name; a
     * missing lat or long throws at the non-null assertions.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): LaasParentModel.DropoffLocation {
        var lat:Double? = null
        var long:Double? = null
        while (true) {
            when (reader.a3(FIELD_NAMES)) {
                0 -> {
                    lat = d_2.c.a(reader, customScalarAdapters)
                }
                1 -> {
                    long = d_2.c.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return LaasParentModel.DropoffLocation(
            lat = lat!!,
            longitude = long!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: LaasParentModel.DropoffLocation) {
        // Field names written here must match FIELD_NAMES so the reader can parse its own output
        // back.
        writer.Y("lat")
        d_2.c.b(writer, customScalarAdapters, value.lat)
        writer.Y("long")
        d_2.c.b(writer, customScalarAdapters, value.longitude)
    }
}
