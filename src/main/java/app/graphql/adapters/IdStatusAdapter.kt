/*
 * Reads and writes the Shift returned by DradeLinCancelShiftMutation, a flat object of an id
 * string and a status that StatusScalarAdapter turns into ShiftStatus and back. Both keys are
 * required on read.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.input.ShiftStatus

object IdStatusAdapter : Adapter<DradeLinCancelShiftMutation.Shift> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "status",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinCancelShiftMutation.Shift {
        var id: String? = null
        var status: ShiftStatus? = null
        
        // Keys may come in any order, and a key seen twice keeps its last value. The loop stops
        // when selectName returns anything but 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response missing id or status fails here with NullPointerException from !! rather than
        // producing a partial Shift.
        return DradeLinCancelShiftMutation.Shift(
        id = id!!,
        status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinCancelShiftMutation.Shift) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("status")
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    }

}
