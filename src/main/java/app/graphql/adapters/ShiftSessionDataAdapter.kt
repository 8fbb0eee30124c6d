/*
 * Maps the current interest shift object of CurrentInterestShiftQuery to CurrentInterestShift and
 * back. fromJson keeps one nullable local per field and fills them as selectName matches keys in
 * any order. It then passes all ten to the constructor, where nine must be non-null. toJson writes
 * the same ten fields in FIELD_NAMES order and hands nested objects to their own adapters.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CurrentInterestShiftQuery
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus

object ShiftSessionDataAdapter : Adapter<CurrentInterestShiftQuery.CurrentInterestShift> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery.CurrentInterestShift {
        // endsAt and startsAt are typed Any because AnyAdapter returns whatever JSON value it
        // finds, such as a string, number, map or list, without converting it.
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

        while (true) {
            // Worked case: for an object with status and then id, selectName returns 7 and then 1,
            // filling those two locals; the next call finds no listed name and breaks, and the
            // missing required fields then fail at the constructor.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> endsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> remainingDurationToEndIn = DoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> remainingDurationToStartIn = DoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> requiresNavigateToStartingPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // startingPoint and currentShiftSession go through obj(true), which buffers the
                // nested object first; preconditions uses plain obj() and is read as it streams.
                5 -> startingPoint = ReferenceAdapter.obj(true).fromJson(reader, customScalarAdapters)
                6 -> startsAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj(true), so a JSON null yields null without any object
                // being opened.
                8 -> currentShiftSession = TypenameWrapperAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
                9 -> preconditions = ShiftActionsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // currentShiftSession is the only argument passed without !!; each of the other nine
        // throws NullPointerException if its key was absent.
        return CurrentInterestShiftQuery.CurrentInterestShift(endsAt!!, id!!, remainingDurationToEndIn!!, remainingDurationToStartIn!!, requiresNavigateToStartingPoint!!, startingPoint!!, startsAt!!, status!!, currentShiftSession, preconditions!!)
    }

    /**
     * Output order follows FIELD_NAMES, not the order in which the fields were read, so a round
     * trip can reorder keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery.CurrentInterestShift) {
        writer.name("endsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("remainingDurationToEndIn")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToEndIn)
        writer.name("remainingDurationToStartIn")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToStartIn)
        writer.name("requiresNavigateToStartingPoint")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresNavigateToStartingPoint)
        writer.name("startingPoint")
        ReferenceAdapter.obj(true).toJson(writer, customScalarAdapters, value.startingPoint)
        writer.name("startsAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("currentShiftSession")
        TypenameWrapperAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentShiftSession)
        writer.name("preconditions")
        ShiftActionsAdapter.obj().toJson(writer, customScalarAdapters, value.preconditions)
    }

    /**
     * There are ten names, at indexes 0 to 9, matching the when branches in fromJson; changing
     * this order requires renumbering those branches to match.
     */
    private val FIELD_NAMES: List<String> = listOf("endsAt", "id", "remainingDurationToEndIn", "remainingDurationToStartIn", "requiresNavigateToStartingPoint", "startingPoint", "startsAt", "status", "currentShiftSession", "preconditions")
}
