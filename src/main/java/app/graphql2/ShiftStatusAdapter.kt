/*
 * Converts a JSON object to ShiftBasicModel.InterestShift and back. The id goes through
 * StringAdapter, and the status goes through StatusScalarAdapter into a ShiftStatus. The optional
 * currentShiftSession object goes through BreakStartsAtAdapter. Only currentShiftSession may be
 * absent or null; the other two are required.
 */
package app.graphql2




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus

object ShiftStatusAdapter : Adapter<ShiftBasicModel.InterestShift> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShiftBasicModel.InterestShift {
        var _id: String? = null
        var _status: ShiftStatus? = null
        var _currentShiftSession: ShiftBasicModel.BreakStart? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // StatusScalarAdapter decides which status values are accepted, so any failure on
                // an unknown status comes from that adapter.
                1 -> _status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null without calling the inner adapter, and
                // obj() handles opening and closing the session object otherwise.
                2 -> _currentShiftSession = BreakStartsAtAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or status throws a NullPointerException at !!, while a missing session key
        // leaves currentShiftSession null.
        return ShiftBasicModel.InterestShift(
            id = _id!!,
            status = _status!!,
            currentShiftSession = _currentShiftSession
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShiftBasicModel.InterestShift) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("currentShiftSession")
        // The same nullable().obj() chain writes an explicit null when there is no session, so the
        // key is always present.
        BreakStartsAtAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentShiftSession)
    }

    private val FIELD_NAMES = listOf(
        "id",
        "status",
        "currentShiftSession"
    )
}
