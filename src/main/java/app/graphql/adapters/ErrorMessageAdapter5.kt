/*
 * Reads and writes the error object of the subscription payment status mutation, whose only key is
 * "message".
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CheckSubscriptionPaymentStatusMutation

object ErrorMessageAdapter5 : Adapter<CheckSubscriptionPaymentStatusMutation.Error> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckSubscriptionPaymentStatusMutation.Error {
        var message: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // message is read with the non-null StringAdapter. If the key never appears, message stays
        // null and the !! throws NullPointerException, so an error object without a message fails
        // the whole parse.
        return CheckSubscriptionPaymentStatusMutation.Error(
            message = message!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckSubscriptionPaymentStatusMutation.Error,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
