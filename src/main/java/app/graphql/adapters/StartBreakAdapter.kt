/*
 * Handles the DradeLin object of the pause-shift mutation, which wraps a single required
 * startBreak object read and written by BreakInfoErrorsAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinPauseShiftMutation

object StartBreakAdapter : Adapter<DradeLinPauseShiftMutation.DradeLin> {

    private val RESPONSE_NAMES = listOf(
        "startBreak"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.DradeLin {
        var startBreak: DradeLinPauseShiftMutation.StartBreak? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the nested object's braces, so BreakInfoErrorsAdapter sees only
                // the inner fields.
                0 -> startBreak = BreakInfoErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // startBreak!! fails the parse with NullPointerException if the key was absent.
        return DradeLinPauseShiftMutation.DradeLin(
            startBreak = startBreak!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.DradeLin) {
        writer.name("startBreak")
        // Only startBreak is written, into the object that was opened for DradeLin by the
        // enclosing writer.
        BreakInfoErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.startBreak)
    }

}
