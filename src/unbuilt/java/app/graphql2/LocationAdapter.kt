package app.graphql2

import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Maps lat and lng response names to latitude and longitude properties; the writer maps them back.
 */
object LocationAdapter : b_2<StartingPointDetailsModel> {
    /**
     * Indices 0 to 5 in the when must stay aligned with this list.
     */
    private val RESPONSE_NAMES = listOf("id","identifier","lat","lng","name","radius")
    override fun a(reader: f_2, customScalarAdapters: q_2): StartingPointDetailsModel {
        var _id: String? = null
        var _identifier: String? = null
        var _lat: Double? = null
        var _lng: Double? = null
        var _name: String? = null
        var _radius: Double? = null
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                0 -> _id = d_2.a.a(reader, customScalarAdapters)
                1 -> _identifier = d_2.a.a(reader, customScalarAdapters)
                2 -> _lat = d_2.c.a(reader, customScalarAdapters)
                3 -> _lng = d_2.c.a(reader, customScalarAdapters)
                4 -> _name = d_2.a.a(reader, customScalarAdapters)
                5 -> _radius = d_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // All six fields are required; any absent field throws NullPointerException instead of
        // building a partial point.
        return StartingPointDetailsModel(
            id = _id!!,
            identifier = _identifier!!,
            latitude = _lat!!,
            longitude = _lng!!,
            name = _name!!,
            radius = _radius!!,
        )
    }

    /**
     * Writes the short names lat and lng, not the property names, to match the response shape.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: StartingPointDetailsModel) {
        writer.Y("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.Y("identifier")
        d_2.a.b(writer, customScalarAdapters, value.identifier)
        writer.Y("lat")
        d_2.c.b(writer, customScalarAdapters, value.latitude)
        writer.Y("lng")
        d_2.c.b(writer, customScalarAdapters, value.longitude)
        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.Y("radius")
        d_2.c.b(writer, customScalarAdapters, value.radius)
    }
}
