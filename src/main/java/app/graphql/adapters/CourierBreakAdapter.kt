/*
 * Apollo adapter that converts DradeLinPauseShiftMutation's BreakInfo between JSON and the Kotlin
 * model. fromJson reads fields by name in any order and hands the nested session object to
 * ActualEndTimeAdapter. toJson writes the same two fields in a fixed order. The remaining break
 * budget is required; the current session may be null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinPauseShiftMutation

object CourierBreakAdapter : Adapter<DradeLinPauseShiftMutation.BreakInfo> {
    private val FIELD_NAMES: List<String> = listOf("courierBreakBudgetSecondsLeft", "currentBreakSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.BreakInfo {
        var courierBreakBudgetSecondsLeft: Int? = null
        var currentBreakSession: DradeLinPauseShiftMutation.CurrentBreakSession? = null
        // selectName gives the index of the next listed field; any other result ends the loop,
        // leaving unread fields at their null defaults.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> courierBreakBudgetSecondsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentBreakSession = ActualEndTimeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing courierBreakBudgetSecondsLeft makes !! throw NullPointerException, while a
        // missing session simply stays null.
        return DradeLinPauseShiftMutation.BreakInfo(courierBreakBudgetSecondsLeft!!, currentBreakSession)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.BreakInfo) {
        writer.name("courierBreakBudgetSecondsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.courierBreakBudgetSecondsLeft)
        writer.name("currentBreakSession")
        ActualEndTimeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentBreakSession)
    }
}
