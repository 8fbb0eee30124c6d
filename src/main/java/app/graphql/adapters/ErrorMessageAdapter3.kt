/*
 * Decodes and encodes one error entry of CancelOrderMutation, which carries a single required
 * message string, read by key index and rebuilt into CancelOrderMutation.Error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelOrderMutation

object ErrorMessageAdapter3 : Adapter<CancelOrderMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelOrderMutation.Error {
        var message: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the message key is absent, message is still null here and !! throws
        // NullPointerException.
        return CancelOrderMutation.Error(
            message = message!!
        )
    }

    /**
     * Writes just the message pair; the surrounding object is opened and closed by whoever calls
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelOrderMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
