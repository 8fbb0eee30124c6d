package app.graphql2

import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object CoordinatesAdapter3 : ha.b_2<SubOrderDetailModel.DropoffLocation> {

    private val FIELD_NAMES = listOf("lat", "long")

    /**
     * Fields may arrive in either order; a repeated field keeps its last value, and an absent
     * coordinate throws a null-pointer exception.
     */
    override fun a(reader: f_2, customScalarAdapters: q_2): SubOrderDetailModel.DropoffLocation {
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
        return SubOrderDetailModel.DropoffLocation(
            latitude = lat!!,
            longitude = long!!
        )
    }

    /**
     * Writes the model's latitude under the wire name "lat", mirroring the reader.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: SubOrderDetailModel.DropoffLocation) {
        writer.Y("lat")
        d_2.c.b(writer, customScalarAdapters, value.latitude)
        writer.Y("long")
        d_2.c.b(writer, customScalarAdapters, value.longitude)
    }
}
