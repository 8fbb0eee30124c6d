package app.graphql

import app.graphql.adapters.ToggleOfferAutoAcceptAdapter
import app.graphql.adapters.ToggleOfferAutoAcceptVariablesAdapter
import app.graphql.input.ToggleAutoAcceptInput
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import la.g_2

class ToggleOfferAutoAcceptMutation(
    val input: ToggleAutoAcceptInput
) : a0_2<ToggleOfferAutoAcceptMutation.Data2> {

    // Writes the operation variables.
    override fun a(writer: g_2, customScalarAdapters: q_2) {
        ToggleOfferAutoAcceptVariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    // Adapter that reads the response data.
    override fun b(): b_2<Data2> =
        ToggleOfferAutoAcceptAdapter.d()

    // GraphQL document of the operation.
    override fun c(): String = MutationDocument.document()

    /**
     * Equality depends on input alone, so two mutations built from equal inputs compare equal and
     * share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleOfferAutoAcceptMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    /**
     * Fixed identifier for this operation text. It must be updated together with the document.
     */
    override fun id(): String = "59432ae10663ace19d657ecd28543c8ecce7d62ccbc04d0a8785a10daa0666db"

    override fun name(): String = "ToggleOfferAutoAccept"

    override fun toString(): String = "ToggleOfferAutoAcceptMutation(input=$input)"

    companion object MutationDocument {
        /**
         * The response selects only clientMutationId and errors, so a caller learns the outcome
         * from whether the errors list is present or not.
         */
        fun document(): String = "mutation ToggleOfferAutoAccept(\$input: ToggleAutoAcceptInput!) { toggleOfferAutoAccept(input: \$input) { clientMutationId errors { message } } }"
    }

    data class Data2(
        val toggleOfferAutoAccept: ToggleOfferAutoAccept
    ) : a0_2.a_2

    /**
     * Both fields are nullable. A null or empty errors list is the only sign of success this type
     * offers.
     */
    data class ToggleOfferAutoAccept(
        val clientMutationId: String?,
        val errors: List<Error>?
    )

    data class Error(
        val message: String
    )
}
