/*
 * Maps the startBreak result of the pause-shift mutation: a required breakInfo object plus an
 * optional list of errors. Nested values are handed to CourierBreakAdapter and
 * ErrorMessageAdapter2. Each is wrapped by obj() so it reads and writes its own JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinPauseShiftMutation

object BreakInfoErrorsAdapter : Adapter<DradeLinPauseShiftMutation.StartBreak> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.StartBreak {
        var _breakInfo: DradeLinPauseShiftMutation.BreakInfo? = null
        var _errors: List<DradeLinPauseShiftMutation.Error>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _breakInfo = CourierBreakAdapter.obj().fromJson(reader, customScalarAdapters)
                // Read the wrappers from the inside out: each element is a non-null error object,
                // those elements form a list, and the whole list may be null.
                1 -> _errors = ErrorMessageAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // breakInfo is required. If the response lacked it, the !! throws a NullPointerException
        // instead of building a partial result.
        return DradeLinPauseShiftMutation.StartBreak(
                breakInfo = _breakInfo!!,
                errors = _errors
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.StartBreak) {
        writer.name("breakInfo")
        CourierBreakAdapter.obj().toJson(writer, customScalarAdapters, value.breakInfo)

        writer.name("errors")
        ErrorMessageAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf(
            "breakInfo",
            "errors"
    )
}
