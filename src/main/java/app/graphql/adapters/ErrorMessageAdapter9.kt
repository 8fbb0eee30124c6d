/*
 * Reads and writes the Error model of SaveIxriVioMutation as a JSON object holding one required
 * message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SaveIxriVioMutation.Error

object ErrorMessageAdapter9 : Adapter<Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Error {
        var message: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 matches the only entry of FIELD_NAMES, and any other result from
                // selectName ends the loop.
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing message leaves the local null, and the !! then throws rather than returning an
        // Error without text.
        return Error(message = message!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Error,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    const val VERSION = 8
}
