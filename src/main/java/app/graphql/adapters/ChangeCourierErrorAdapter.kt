/*
 * Maps a ChangeCourierError to and from a JSON object holding a single required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ChangeCourierMutation.ChangeCourierError

object ChangeCourierErrorAdapter : Adapter<ChangeCourierError> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeCourierError {
        var message: String? = null

        while (true) {
            // If message arrives more than once, each read overwrites the last, so the final value
            // wins.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no message key was matched, message is still null here and !! throws, so an error
        // object without a message fails the whole parse.
        return ChangeCourierError(
            message = message!!
        )
    }

    /**
     * Writes only the name and value; the enclosing object braces must come from the caller, such
     * as an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChangeCourierError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
