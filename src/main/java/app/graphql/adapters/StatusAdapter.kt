/*
 * Converts a Shift between JSON and Kotlin. id is a plain string, and status is handed to
 * StatusScalarAdapter on both read and write. Both keys are required, so fromJson throws once the
 * object ends if either is missing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookShiftMutation.Shift
import app.graphql.adapter.StatusScalarAdapter
import app.graphql.input.ShiftStatus
/**
 * Reads and writes Shift; status goes through StatusScalarAdapter to
 * become a ShiftStatus.
 */
object StatusAdapter : Adapter<Shift> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shift {
        var id: String? = null
        var status: ShiftStatus? = null
        while (true) {
            // The index is the key's position in RESPONSE_NAMES. If "status" appears twice, the
            // later value wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = StatusScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws for an absent key and smart-casts its var to non-null for the
        // constructor.
        id!!
        status!!
        return Shift(id, status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shift) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        // status is written through the same adapter that reads it, which keeps the read and write
        // formats aligned.
        StatusScalarAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    private val RESPONSE_NAMES = listOf(
        "id",
        "status"
    )
}
