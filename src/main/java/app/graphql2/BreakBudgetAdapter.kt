/*
 * Converts a one-field JSON object to ShiftBasicModel.BreakInfo and back, reading and writing
 * courierBreakBudgetSecondsLeft through IntAdapter. The adapter never opens or closes the object
 * itself, so the caller must position the reader and writer inside it.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object BreakBudgetAdapter : Adapter<ShiftBasicModel.BreakInfo> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ShiftBasicModel.BreakInfo {
        var _courierBreakBudgetSecondsLeft: Int? = null
        while (true) {
            // selectName gives the name's position in FIELD_NAMES, so case 0 must stay aligned
            // with that list; any other result leaves the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _courierBreakBudgetSecondsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, the variable is still null and !! throws a
        // NullPointerException.
        return ShiftBasicModel.BreakInfo(
            courierBreakBudgetSecondsLeft = _courierBreakBudgetSecondsLeft!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ShiftBasicModel.BreakInfo
    ) {
        writer.name("courierBreakBudgetSecondsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.courierBreakBudgetSecondsLeft)
    }

    private val FIELD_NAMES = listOf(
        "courierBreakBudgetSecondsLeft"
    )
}
