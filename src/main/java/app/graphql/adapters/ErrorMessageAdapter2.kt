/*
 * Maps DradeLinPauseShiftMutation.Error to and from JSON with a single required string, "message".
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinPauseShiftMutation

object ErrorMessageAdapter2 : Adapter<DradeLinPauseShiftMutation.Error> {
    private val ERROR_MESSAGE_KEYS = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinPauseShiftMutation.Error {
        var message: String? = null

        // Each match of "message" overwrites the previous value, so with a repeated key the last
        // one wins. The loop exits once selectName finds no further listed key.
        while (true) {
            when (reader.selectName(ERROR_MESSAGE_KEYS)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "message" leaves the local null, and the !! throws NullPointerException
        // instead of building an Error.
        return DradeLinPauseShiftMutation.Error(message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinPauseShiftMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
