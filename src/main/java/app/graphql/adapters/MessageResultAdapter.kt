/*
 * Reads and writes UpdateAssignmentPreferenceMutation.Error, whose only field is a required
 * message string; fromJson works inside an object its caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateAssignmentPreferenceMutation

object MessageResultAdapter : Adapter<UpdateAssignmentPreferenceMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAssignmentPreferenceMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter is used without a nullable() wrapper, so there is no path that
                // turns a JSON null for message into a null value.
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An error object that lacks message throws NullPointerException at this !! instead of
        // producing an Error.
        return UpdateAssignmentPreferenceMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAssignmentPreferenceMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val FIELD_NAMES: List<String> = listOf("message")
}
