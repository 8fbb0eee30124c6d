/*
 * Maps the current shift returned by the stop-break mutation, which carries one required Double,
 * remainingDurationToEndIn.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinStopBreakMutation

object RemainingDurationAdapter : Adapter<DradeLinStopBreakMutation.CurrentInterestShift> {
    /**
     * The single key is index 0, and any other selectName result ends the read.
     */
    private val RESPONSE_NAMES = listOf("remainingDurationToEndIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStopBreakMutation.CurrentInterestShift {
        var remainingDurationToEndIn: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DoubleAdapter is not nullable, so a JSON null fails here.
                0 -> remainingDurationToEndIn = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // !! throws NullPointerException when the key is missing, so a shift object without
        // remainingDurationToEndIn cannot be built.
        return DradeLinStopBreakMutation.CurrentInterestShift(
                remainingDurationToEndIn!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStopBreakMutation.CurrentInterestShift) {
        writer.name("remainingDurationToEndIn")
        // Always writes a number, never JSON null.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingDurationToEndIn)    }
}
