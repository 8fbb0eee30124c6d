package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.CurrentInterestShiftQuery.BreakInfo
import app.graphql.CurrentInterestShiftQuery.CurrentInterestShift
import app.graphql.CurrentInterestShiftQuery.Flags
import app.graphql.CurrentInterestShiftQuery.DradeLin
import collections.CollectionUtils
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes DradeLin; flags and breakInfo are required, while currentInterestShift
 * may be null.
 */
object BreakInfoAdapter : Adapter3<DradeLin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLin {
        var flags: Flags? = null
        var currentInterestShift: CurrentInterestShift? = null
        var breakInfo: BreakInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true argument passed to obj is also used for breakInfo and in toJson, so
                // reading and writing treat these objects the same way.
                0 -> flags = Adapters.obj(TypenameAdapter6, true).fromJson(reader, customScalarAdapters)
                // Only currentInterestShift is wrapped in nullable, so a JSON null here is
                // accepted.
                1 -> currentInterestShift = Adapters.nullable(Adapters.obj(ShiftSessionDataAdapter)).fromJson(reader, customScalarAdapters)
                2 -> breakInfo = Adapters.obj(TypenamedValueAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // flags and breakInfo must be present; a missing one throws here, but a missing
        // currentInterestShift stays null.
        flags!!
        breakInfo!!
        return DradeLin(flags, currentInterestShift, breakInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLin) {
        writer.name("flags")
        Adapters.obj(TypenameAdapter6, true).toJson(writer, customScalarAdapters, value.flags)
        writer.name("currentInterestShift")
        Adapters.nullable(Adapters.obj(ShiftSessionDataAdapter)).toJson(writer, customScalarAdapters, value.currentInterestShift)
        writer.name("breakInfo")
        Adapters.obj(TypenamedValueAdapter, true).toJson(writer, customScalarAdapters, value.breakInfo)
    }

    private val RESPONSE_NAMES = CollectionUtils.listOf(
        "flags",
        "currentInterestShift",
        "breakInfo"
    )
}
