package app.graphql.adapters

import app.graphql.adapter.StatusScalarAdapter
import app.graphql.DradeLinGetBookedShiftsQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import app.graphql.input.ShiftStatus
import la.JsonReader
import la.JsonWriter

/**
 * Converts a booked-shift Node, with start and end times, status and starting point.
 */
object ShiftAdapter : Adapter<DradeLinGetBookedShiftsQuery.Node> {
    private val RESPONSE_NAMES = listOf(
        "endsAt",
        "id",
        "startsAt",
        "status",
        "startingPoint",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinGetBookedShiftsQuery.Node {
        var endsAt: Any? = null
        var id: String? = null
        var startsAt: Any? = null
        var status: ShiftStatus? = null
        var startingPoint: DradeLinGetBookedShiftsQuery.StartingPoint? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // endsAt and startsAt are kept as untyped values from anyAdapter, so any JSON
                // value is accepted and stored without conversion.
                0 -> endsAt = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> startsAt = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
                3 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // isOptional = true lets the object adapter accept a partial startingPoint, but
                // the value itself must still be present.
                4 -> startingPoint = Adapters.obj(TypedNodeAdapter3, isOptional = true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field, startingPoint included, is required, and a missing one throws a
        // NullPointerException.
        return DradeLinGetBookedShiftsQuery.Node(
        endsAt = endsAt!!,
        id = id!!,
        startsAt = startsAt!!,
        status = status!!,
        startingPoint = startingPoint!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.Node) {
        writer.name("endsAt")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
        
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("startsAt")
        Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        
        writer.name("startingPoint")
        // Must use the same isOptional setting as the read path so both sides treat startingPoint
        // the same way.
        Adapters.obj(TypedNodeAdapter3, isOptional = true).toJson(writer, customScalarAdapters, value.startingPoint)
    }

}
