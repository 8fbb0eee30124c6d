/*
 * Converts RejectOfferMutation.Error to and from a JSON object holding one required string,
 * message. fromJson loops over selectName results until one is not 0, then requires that message
 * was seen.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RejectOfferMutation

object MessageAdapter13: Adapter<RejectOfferMutation.Error> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RejectOfferMutation.Error {
        var message: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // message!! throws NullPointerException when the error object had no message field.
        return RejectOfferMutation.Error(
            message = message!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RejectOfferMutation.Error
    ) {
        // The name must be written before its value, because inside an object JsonWriter expects a
        // field name ahead of each value.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
