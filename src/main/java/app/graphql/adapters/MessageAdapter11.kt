/*
 * Reads and writes RejectCourierAssignmentMutation.Error, whose only field is a required message
 * string. fromJson scans keys until selectName returns anything other than 0, then builds the
 * error; toJson writes the message name and value.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RejectCourierAssignmentMutation

object MessageAdapter11 : Adapter<RejectCourierAssignmentMutation.Error> {
    private val RESPONSE_KEYS = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RejectCourierAssignmentMutation.Error {
        var message: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If no message key was read, message is still null and the !! throws
        // NullPointerException.
        return RejectCourierAssignmentMutation.Error(message = message!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RejectCourierAssignmentMutation.Error
    ) {

        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
