/*
 * Serializes the updateSubscriptionPayment result of UpdateSubscriptionPaymentMutation. It holds
 * an optional client mutation id, an optional list of error objects read by MessageAdapter14, and
 * a required payment object read by PaymentInfoAdapter3. fromJson accepts the keys in any order,
 * and toJson writes all three every time, nulls included.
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
import app.graphql.UpdateSubscriptionPaymentMutation

object UpdateSubscriptionPaymentAdapter2 : Adapter<UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment> {
    private val RESPONSE_NAMES = listOf("clientMutationId", "errors", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment {
        var clientMutationId: String? = null
        var errors: List<UpdateSubscriptionPaymentMutation.Error>? = null
        var payment: UpdateSubscriptionPaymentMutation.Payment? = null

        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Read from the outside in: nullable() lets the whole array be JSON null, list()
                // walks the array, and obj() opens each element's object for MessageAdapter14.
                // "errors": null gives null, and an empty array gives an empty list.
                1 -> errors = MessageAdapter14.obj().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> payment = PaymentInfoAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "payment" never appeared, !! throws before the result is built, while a missing
        // clientMutationId or errors simply stays null.
        return UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment(
            clientMutationId = clientMutationId,
            errors = errors,
            payment = payment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.name("errors")
        // The same wrapper chain on output writes null for a null list, or an array with one
        // object per error.
        MessageAdapter14.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
        writer.name("payment")
        PaymentInfoAdapter3.obj().toJson(writer, customScalarAdapters, value.payment)
    }
}
