/*
 * Converts the single required message string of an UpdateUserGpsStateMutation Error between JSON
 * and the model.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserGpsStateMutation.Error

object MessageAdapter : Adapter<Error> {

    private val RESPONSE_FIELDS = listOf(
        "message",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // StringAdapter rejects JSON null, and a missing message makes the !! below throw
                // a NullPointerException, so each error object must contain a non-null message.
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Error(_message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
