package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.DradeLinBookShiftMutation.DradeLinBookShiftShift
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes DradeLinBookShiftShift; status goes through StatusScalarAdapter to
 * become a ShiftStatus.
 */
object StatusAdapter : Adapter3<DradeLinBookShiftShift> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinBookShiftShift {
        var id: String? = null
        var status: ShiftStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Uses the status scalar adapter rather than a string adapter, so the value
                // arrives as ShiftStatus.
                1 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and status are both required; if either is absent, this throws before construction.
        id!!
        status!!
        return DradeLinBookShiftShift(id, status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinBookShiftShift) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "id",
        "status"
    )
}
