/*
 * Parses and writes the error entry of the update-user-on-resume mutation, an object whose only
 * field is a required "message" string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserOnResumeMutation

object ResponseMessageAdapter : Adapter<UpdateUserOnResumeMutation.Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserOnResumeMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "message" leaves the local null and the !! throws NullPointerException, so
        // such an error object fails the parse. A repeated key keeps the last value read.
        return UpdateUserOnResumeMutation.Error(
            message = message!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserOnResumeMutation.Error,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
