/*
 * Serializes the variables of UpdateUserGpsStateMutation as a single "input" entry, and
 * StatusUpdateInputAdapter writes that entry's object body. Reading is rejected, because this type
 * only travels from client to server.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserGpsStateMutation
import app.graphql.adapter.StatusUpdateInputAdapter

object ActionInputAdapter : Adapter<UpdateUserGpsStateMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserGpsStateMutation {
        // Any attempt to parse this type from a response fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserGpsStateMutation) {
        // There is no beginObject here, so the caller must already have the surrounding object
        // open.
        writer.name("input")
        StatusUpdateInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
