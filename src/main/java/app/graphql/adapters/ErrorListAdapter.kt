/*
 * Reads and writes the change-courier payload. It holds only an optional list of error objects,
 * and ChangeCourierErrorAdapter decodes them one element at a time.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ChangeCourierMutation

object ErrorListAdapter : Adapter<ChangeCourierMutation.ChangeCourierPayload> {
    private val RESPONSE_KEYS = listOf("errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeCourierMutation.ChangeCourierPayload {
        var errors: List<ChangeCourierMutation.ChangeCourierError>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A payload with no errors key, or with errors set to null, yields
                // ChangeCourierPayload(null). An empty array yields an empty list, so callers can
                // tell the two cases apart.
                0 -> errors = ChangeCourierErrorAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> return ChangeCourierMutation.ChangeCourierPayload(errors)
            }
        }
    }

    /**
     * Emits only the errors pair, and a null list is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeCourierMutation.ChangeCourierPayload) {
        writer.name("errors")
        ChangeCourierErrorAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
}
