package app.graphql.adapters

import app.graphql.CurrentInterestShiftQuery
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads and writes one CurrentInterestShift object; field positions in FIELD_NAMES are the branch
 * numbers in fromJson, so the list and the when branches must change together.
 */
object ShiftSessionDataAdapter : Adapter<CurrentInterestShiftQuery.CurrentInterestShift> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery.CurrentInterestShift {
        var endsAt: Any? = null
        var id: String? = null
        var remainingDurationToEndIn: Double? = null
        var remainingDurationToStartIn: Double? = null
        var requiresNavigateToStartingPoint: Boolean? = null
        var startingPoint: CurrentInterestShiftQuery.StartingPoint? = null
        var startsAt: Any? = null
        var status: ShiftStatus? = null
        var currentShiftSession: CurrentInterestShiftQuery.CurrentShiftSession? = null
        var preconditions: CurrentInterestShiftQuery.Preconditions? = null

        // Fields may arrive in any order; the loop ends when selectName returns an index outside
        // the branches, which covers the end of the object.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> endsAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> remainingDurationToEndIn = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> remainingDurationToStartIn = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> requiresNavigateToStartingPoint = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> startingPoint = Adapters.obj(ReferenceAdapter, true).fromJson(reader, customScalarAdapters)
                6 -> startsAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // currentShiftSession is the only field allowed to be null or absent here; every
                // other field is asserted non-null below.
                8 -> currentShiftSession = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter5, true)).fromJson(reader, customScalarAdapters)
                // The false flag passes preconditions without buffering, unlike startingPoint and
                // currentShiftSession, which are read through a buffered object adapter.
                9 -> preconditions = Adapters.obj(ShiftActionsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null required field throws NullPointerException here rather than producing
        // a partial object.
        return CurrentInterestShiftQuery.CurrentInterestShift(endsAt!!, id!!, remainingDurationToEndIn!!, remainingDurationToStartIn!!, requiresNavigateToStartingPoint!!, startingPoint!!, startsAt!!, status!!, currentShiftSession, preconditions!!)
    }

    /**
     * Writes every field in FIELD_NAMES order, including a null currentShiftSession, so the output
     * carries the same keys that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery.CurrentInterestShift) {
        writer.name("endsAt")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("remainingDurationToEndIn")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToEndIn)
        writer.name("remainingDurationToStartIn")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToStartIn)
        writer.name("requiresNavigateToStartingPoint")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresNavigateToStartingPoint)
        writer.name("startingPoint")
        Adapters.obj(ReferenceAdapter, true).toJson(writer, customScalarAdapters, value.startingPoint)
        writer.name("startsAt")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("currentShiftSession")
        Adapters.nullable(Adapters.obj(TypenameWrapperAdapter5, true)).toJson(writer, customScalarAdapters, value.currentShiftSession)
        writer.name("preconditions")
        Adapters.obj(ShiftActionsAdapter, false).toJson(writer, customScalarAdapters, value.preconditions)
    }

    private val FIELD_NAMES: List<String> = listOf("endsAt", "id", "remainingDurationToEndIn", "remainingDurationToStartIn", "requiresNavigateToStartingPoint", "startingPoint", "startsAt", "status", "currentShiftSession", "preconditions")
}
