package app.graphql2

import app.graphql.input.SequenceTask
import app.graphql.adapter.ReasonScalarAdapter
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads fields in any order by matching names against RESPONSE_NAMES; the index returned selects
 * the branch.
 */
object DeliveryOptionAdapter : b_2<BundledAssignments.RouteNode> {
    /**
     * Order matters: each index in the when below refers to a position in this list.
     */
    private val RESPONSE_NAMES = listOf("distanceInMeters","location","icon","name","orderId","type")
    override fun a(reader: f_2, customScalarAdapters: q_2): BundledAssignments.RouteNode {
        var _distanceInMeters: Int? = null
        var _location: BundledAssignments.Location2? = null
        var _icon: String? = null
        var _name: String? = null
        var _orderId: Int? = null
        var _type: SequenceTask? = null
        // Loops until the reader returns an index outside the list, which marks the end of known
        // fields.
        while(true) {
            when (reader.`a3`(RESPONSE_NAMES)) {
                0 -> _distanceInMeters = d_2.b.a(reader, customScalarAdapters)
                1 -> _location = d_2.d(CoordinatesAdapter4, false, 1, null).a(reader, customScalarAdapters)
                2 -> _icon = d_2.i.a(reader, customScalarAdapters)
                3 -> _name = d_2.a.a(reader, customScalarAdapters)
                4 -> _orderId = d_2.b.a(reader, customScalarAdapters)
                5 -> _type = ReasonScalarAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except icon is required; a missing one throws NullPointerException here.
        return BundledAssignments.RouteNode(
            distanceInMeters = _distanceInMeters!!,
            location = _location!!,
            icon = _icon,
            name = _name!!,
            orderId = _orderId!!,
            type = _type!!,
        )
    }

    /**
     * Writes fields in the same order and names as RESPONSE_NAMES so output can be read back by
     * the method above.
     */
    override fun b(writer: g_2, customScalarAdapters: q_2, value: BundledAssignments.RouteNode) {
        writer.Y("distanceInMeters")
        d_2.b.b(writer, customScalarAdapters, value.distanceInMeters)
        writer.Y("location")
        d_2.d(CoordinatesAdapter4, false, 1, null).b(writer, customScalarAdapters, value.location)
        writer.Y("icon")
        d_2.i.b(writer, customScalarAdapters, value.icon)
        writer.Y("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.Y("orderId")
        d_2.b.b(writer, customScalarAdapters, value.orderId)
        writer.Y("type")
        ReasonScalarAdapter.b(writer, customScalarAdapters, value.type)
    }
}
