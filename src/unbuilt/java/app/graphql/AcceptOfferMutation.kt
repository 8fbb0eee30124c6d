package app.graphql

import app.graphql.adapters.AcceptOfferAdapter
import app.graphql.adapters.InputAdapter2
import app.graphql.input.AcceptOfferInput
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import la.g_2

class AcceptOfferMutation(
    val input: AcceptOfferInput
) : a0_2<AcceptOfferMutation.Data2> {

    // Writes the operation variables.
    override fun a(writer: g_2, customScalarAdapters: q_2) {
        InputAdapter2.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    // Adapter that reads the response data.
    override fun b(): b_2<Data2> =
        AcceptOfferAdapter.d()

    // GraphQL document of the operation.
    override fun c(): String = MutationDocument.document()

    /**
     * Equal inputs make equal mutations, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptOfferMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun id(): String = "3a1b7c67cf501cb01fce1f313e1b59d6c501c11a04643857b60b674a6b02fffa"

    override fun name(): String = "AcceptOffer"

    override fun toString(): String = "AcceptOfferMutation(input=$input)"

    companion object MutationDocument {
        /**
         * The selection matches the toggle mutation: clientMutationId and a list of error
         * messages, with no other data returned.
         */
        fun document(): String = "mutation AcceptOffer(\$input: AcceptOfferInput!) { acceptOffer(input: \$input) { clientMutationId errors { message } } }"
    }

    data class Data2(
        val acceptOffer: AcceptOffer
    ) : a0_2.a_2

    /**
     * Errors arrive as data inside the payload rather than as a failure, so callers must check
     * this list after the request completes.
     */
    data class AcceptOffer(
        val clientMutationId: String?,
        val errors: List<Error>?
    )

    data class Error(
        val message: String
    )
}
