/*
 * Serializes the variables of CreateIntercomConversationMutation, writing its input under the key
 * "input" through RejectInputAdapter wrapped in obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateIntercomConversationMutation
import app.graphql.adapter.RejectInputAdapter

object CancelInputAdapter : Adapter<CreateIntercomConversationMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateIntercomConversationMutation {
        // This type is only written; any attempt to parse it from JSON throws, whatever the reader
        // holds.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateIntercomConversationMutation,
    ) {
        // Only the field is written here; the enclosing JSON object must already be open.
        writer.name("input")
        RejectInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
