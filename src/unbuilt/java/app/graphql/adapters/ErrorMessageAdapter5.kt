package app.graphql.adapters

import app.graphql.CheckSubscriptionPaymentStatusMutation
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Single required "message" field for the payment-status error type.
 */
object ErrorMessageAdapter5 : Adapter3<CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusError> {
    private val FIELD_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusError {
        var message: String? = null
        while (true) {
            // Reading ends on any other name, so extra error fields are not consumed here.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing message throws NullPointerException instead of building an error with no text.
        return CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusError(
            message = message!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckSubscriptionPaymentStatusMutation.CheckSubscriptionPaymentStatusError,
    ) {
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
