/*
 * Converts the subscription-payment mutation's InitiateSubscriptionPaymentPayload between JSON and
 * its Kotlin type. It has three fields: an optional clientMutationId, an optional errors list
 * handled by MessageAdapter4, and a required payment object handled by PaymentAdapter2. fromJson
 * collects each recognized key into a local, and toJson writes all three keys back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.InitiateSubscriptionPaymentMutation

object MutationPaymentResponseAdapter :
    Adapter<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload> {
    /**
     * Indices 0, 1 and 2 in the when below stand for these names in this order, so the list and
     * the branches must change together.
     */
    private val RESPONSE_NAMES = listOf("clientMutationId", "errors", "payment")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload {
        var clientMutationId: String? = null
        var errors: List<InitiateSubscriptionPaymentMutation.Error>? = null
        var payment: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails? =
            null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> errors = MessageAdapter4.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // payment has no nullable() wrapper, so the value is read as an object and a JSON
                // null does not yield null here.
                2 -> payment = PaymentAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only payment is checked. A missing payment key leaves the local null and the !! throws,
        // while a missing clientMutationId or errors simply stays null.
        return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload(
            clientMutationId = clientMutationId,
            errors = errors,
            payment = payment!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload,
    ) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("errors")
        MessageAdapter4.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
        writer.name("payment")
        // The payment object is always written, because the property is non-null.
        PaymentAdapter2.obj().toJson(writer, customScalarAdapters, value.payment)
    }
}
