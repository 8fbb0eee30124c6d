/*
 * Converts a CurrentBreakSession to and from JSON, handling only its actualEndsAt field. fromJson
 * reads the fields of an object that its caller has already opened. toJson writes a name and a
 * value without opening or closing an object, so callers wrap this adapter with obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinPauseShiftMutation.CurrentBreakSession

object ActualEndTimeAdapter : Adapter<CurrentBreakSession> {

    private val RESPONSE_FIELDS = listOf(
        "actualEndsAt",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentBreakSession {
        var _actualEndsAt: Any? = null
        // selectName skips names that are not in RESPONSE_FIELDS and returns -1 when the object
        // has no more fields, which ends the loop. A response without actualEndsAt leaves the
        // value null.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // NullableAnyAdapter keeps whatever JSON value arrives, including null, without
                // converting it to a date type.
                0 -> _actualEndsAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CurrentBreakSession(_actualEndsAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentBreakSession) {
        writer.name("actualEndsAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.actualEndsAt)
    }
}
