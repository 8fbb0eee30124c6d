/*
 * Reads and writes one error entry of the initiate-subscription-payment mutation, which carries a
 * single required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.InitiateSubscriptionPaymentMutation

object MessageAdapter4 : Adapter<InitiateSubscriptionPaymentMutation.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiateSubscriptionPaymentMutation.Error {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each time the key appears, its value overwrites the previous one, so with a
                // repeated key the last message wins.
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no message key the !! throws, so an error without text never becomes an Error
        // object.
        return InitiateSubscriptionPaymentMutation.Error(
                message = _message!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiateSubscriptionPaymentMutation.Error) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
