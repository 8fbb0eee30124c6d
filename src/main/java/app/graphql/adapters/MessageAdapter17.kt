/*
 * Reads and writes a single-field error from the subscription-cancel mutation, whose message
 * string is required.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelUserSubscriptionMutation

object MessageAdapter17 : Adapter<CancelUserSubscriptionMutation.Error> {
    private val RESPONSE_KEYS = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUserSubscriptionMutation.Error {
        var message: String? = null
        // The loop ends as soon as selectName finds no further listed key. A response without
        // message then makes message!! throw a NullPointerException.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return CancelUserSubscriptionMutation.Error(message!!)
            }
        }
    }

    /**
     * Emits only the message pair. The braces come from the obj() wrapper of whichever adapter
     * embeds this error.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelUserSubscriptionMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
