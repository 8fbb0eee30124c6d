/*
 * Reads and writes an AcceptOfferMutation.Error, an object whose only field is a required message
 * string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AcceptOfferMutation

object ErrorAdapter2 : Adapter<AcceptOfferMutation.Error> {
    private val RESPONSE_NAMES = listOf("message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOfferMutation.Error {
        var message: String? = null

        // selectName returns 0 only for message; any other result ends the loop, and a message
        // still null at that point makes the !! below throw.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AcceptOfferMutation.Error(
            message = message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOfferMutation.Error) {
        // toJson writes the message key without opening an object, leaving the braces to the
        // caller.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
