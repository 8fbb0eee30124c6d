/*
 * Apollo adapter for UpdateUserGpsStateMutation's response data, whose single updateUserGpsState
 * object ErrorsAdapter2 parses and writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserGpsStateMutation

object UpdateUserGpsStateAdapter : Adapter<UpdateUserGpsStateMutation.Data> {
    private val FIELD_NAMES: List<String> = listOf("updateUserGpsState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserGpsStateMutation.Data {
        var updateUserGpsState: UpdateUserGpsStateMutation.UpdateUserGpsState? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The adapter is wrapped in obj() but not nullable(), matching the non-null field
                // in the model.
                0 -> updateUserGpsState = ErrorsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If updateUserGpsState never appeared, !! throws NullPointerException rather than
        // returning empty data.
        return UpdateUserGpsStateMutation.Data(updateUserGpsState!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserGpsStateMutation.Data) {
        writer.name("updateUserGpsState")
        ErrorsAdapter2.obj().toJson(writer, customScalarAdapters, value.updateUserGpsState)
    }
}
