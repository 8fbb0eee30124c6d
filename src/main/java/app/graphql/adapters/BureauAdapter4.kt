/*
 * Reads and writes the Data root of BureauLogAssignmentReceivedEventMutation. Its single field,
 * bureau, is delegated to CreateAssignmentReceivedEventAdapter through obj() and nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BureauLogAssignmentReceivedEventMutation.BureauField
import app.graphql.BureauLogAssignmentReceivedEventMutation.Data

internal object BureauAdapter4 : Adapter<Data> {
    private val FIELD_NAMES: List<String> = listOf("bureau")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var bureau: BureauField? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() wraps obj(), so a JSON null is returned as null before any attempt is
                // made to open it as an object.
                0 -> bureau = CreateAssignmentReceivedEventAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // No !! here: a missing or null bureau yields Data with bureau set to null.
        return Data(bureau)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        // The bureau name is always written, with a JSON null when value.bureau is null, so the
        // output has the same shape either way.
        writer.name("bureau")
        CreateAssignmentReceivedEventAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.bureau
        )
    }

}
