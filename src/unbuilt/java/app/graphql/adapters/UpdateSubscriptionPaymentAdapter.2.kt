package app.graphql.adapters

import app.graphql.UpdateSubscriptionPaymentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Mutation payload: clientMutationId and errors may be null, payment is required.
 */
object UpdateSubscriptionPaymentAdapter : Adapter<UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment> {
    private val RESPONSE_NAMES = listOf("clientMutationId", "errors", "payment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment {
        var clientMutationId: String? = null
        var errors: List<UpdateSubscriptionPaymentMutation.Error>? = null
        var payment: UpdateSubscriptionPaymentMutation.Payment? = null

        while (true) {
            when(reader.a3(RESPONSE_NAMES)) {
                // Adapters.i is used here because clientMutationId may be absent or null.
                0 -> clientMutationId = Adapters.i.fromJson(reader, customScalarAdapters)
                // errors is a nullable list of non-null MessageAdapter14 objects, with the same
                // nesting as the matching toJson.
                1 -> errors = Adapters.b(
                    Adapters.a(
                        Adapters.c(MessageAdapter14, false)
                    )
                ).fromJson(reader, customScalarAdapters)
                2 -> payment = Adapters.c(PaymentInfoAdapter3, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only payment is checked with !!, so a payload without it throws NullPointerException,
        // even when errors is set.
        return UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment(
            clientMutationId = clientMutationId,
            errors = errors,
            payment = payment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSubscriptionPaymentMutation.UpdateSubscriptionPayment) {
        writer.Y("clientMutationId")
        Adapters.i.toJson(writer, customScalarAdapters, value.clientMutationId)
        writer.Y("errors")
        // Must use the same nesting as fromJson, or the written errors could not be read back.
        Adapters.b(
            Adapters.a(
                Adapters.c(MessageAdapter14, false)
            )
        ).toJson(writer, customScalarAdapters, value.errors)
        writer.Y("payment")
        Adapters.c(PaymentInfoAdapter3, false).toJson(writer, customScalarAdapters, value.payment)
    }
}
