package app.graphql.adapters

import app.graphql.adapter.StatusScalarAdapter
import app.graphql.DradeLinCancelShiftMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import app.graphql.input.ShiftStatus
import la.JsonReader
import la.JsonWriter

/**
 * Converts the cancelled Shift, with its id and a ShiftStatus value.
 */
object IdStatusAdapter : Adapter<DradeLinCancelShiftMutation.Shift> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "status",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinCancelShiftMutation.Shift {
        var id: String? = null
        var status: ShiftStatus? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // Status goes through StatusScalarAdapter instead of the built-in adapters, so the
                // JSON value becomes a ShiftStatus.
                1 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and a missing one throws a NullPointerException.
        return DradeLinCancelShiftMutation.Shift(
        id = id!!,
        status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.Shift) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("status")
        // Writes through the same StatusScalarAdapter used for reading, keeping both directions
        // consistent.
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    }

}
