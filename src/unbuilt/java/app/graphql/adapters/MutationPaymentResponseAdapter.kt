package app.graphql.adapters

import app.graphql.InitiateSubscriptionPaymentMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object MutationPaymentResponseAdapter :
    b_2<InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload> {
    /**
     * Field order matters: the index that the reader returns for a name is its position in this
     * list, and the when branches below match on those indexes.
     */
    private val RESPONSE_NAMES = listOf("clientMutationId", "errors", "payment")

    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload {
        var clientMutationId: String? = null
        var errors: List<InitiateSubscriptionPaymentMutation.Message>? = null
        var payment: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPaymentDetails? =
            null
        while (true) {
            // A result outside 0..2 ends the loop. Fields may arrive in any order.
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> clientMutationId = d_2.i.a(reader, customScalarAdapters)
                1 -> errors = d_2.b(d_2.a(d_2.c(MessageAdapter, false))).a(reader, customScalarAdapters)
                2 -> payment = d_2.c(PaymentAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload(
            clientMutationId = clientMutationId,
            errors = errors,
            payment = payment!!
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: InitiateSubscriptionPaymentMutation.InitiateSubscriptionPaymentPayload,
    ) {
        writer.Y("clientMutationId")
        d_2.i.b(writer, customScalarAdapters, value.clientMutationId)
        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(MessageAdapter, false))).b(writer, customScalarAdapters, value.errors)
        writer.Y("payment")
        d_2.c(PaymentAdapter, false).b(writer, customScalarAdapters, value.payment)
    }
}
