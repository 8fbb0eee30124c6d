/*
 * Maps a DradeLinBookShiftMutation.Error to and from a JSON object with one required string field,
 * message. The caller supplies the surrounding object start and end, and this adapter handles only
 * the field inside.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookShiftMutation

object ErrorMessageAdapter7: Adapter<DradeLinBookShiftMutation.Error> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DradeLinBookShiftMutation.Error {
        var message: String? = null

        // Each pass reads one field, and any selectName result other than 0 ends the loop with
        // message as read so far.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An error object without message makes message!! throw NullPointerException. A missing
        // message therefore fails the whole parse rather than yielding an empty error.
        return DradeLinBookShiftMutation.Error(
            message = message!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DradeLinBookShiftMutation.Error
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
