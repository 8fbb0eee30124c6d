/*
 * Handles the same shape for CreateIntercomConversationMutation.Error: one required message string
 * read in fromJson and written in toJson.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateIntercomConversationMutation

object ErrorMessageAdapter : Adapter<CreateIntercomConversationMutation.Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIntercomConversationMutation.Error {
        var message: String? = null

        while (true) {
            // The loop keeps pulling names until selectName gives an index with no branch, which
            // ends reading of this object.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing message key leaves null here, and the !! throws NullPointerException instead
        // of returning an Error with no message.
        return CreateIntercomConversationMutation.Error(
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIntercomConversationMutation.Error) {
        // The key written must match the entry in FIELD_NAMES so that fromJson can read this
        // output back.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
