package app.graphql

import app.graphql.adapters.BureauAdapter
import app.graphql.adapters.SessionOrderInputAdapter
import app.graphql2.RefFragment
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import la.g_2

data class BureauLogOrderPlacementEventMutation(
    val sessionId: String,
    val orderId: String,
) : a0_2<BureauLogOrderPlacementEventMutation.Data> {
    /**
     * The hash is tied to the full query string, including the appended fragment.
     */
    override fun id(): String = "f9f688fcba9180718bc9d3023accbaf002443e077a12bfed9f521ec5e274196c"

    // GraphQL document of this operation
    override fun c(): String = query

    override fun name(): String = "BureauLogOrderPlacementEvent"

    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: q_2) {
        SessionOrderInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun b(): b_2<Data> = BureauAdapter.d()

    data class Data(val bureau: Bureau?) : a0_2.a_2

    data class Bureau(val createOrderPlacementEvent: CreateOrderPlacementEvent)

    data class CreateOrderPlacementEvent(val errors: List<Error>?)

    /**
     * __typename is selected so the ErrorModel fragment, typed on UserError, can be matched
     * against each returned error.
     */
    data class Error(
        val __typename: String,
        val errorModel: RefFragment,
    )

    companion object {
        /**
         * The ErrorModel fragment text is appended to the same string, and both must travel
         * together or the spread is undefined.
         */
        val query = "mutation BureauLogOrderPlacementEvent(${'$'}sessionId: String!, ${'$'}orderId: ID!) { bureau { createOrderPlacementEvent(input: { sessionId: ${'$'}sessionId orderId: ${'$'}orderId } ) { errors { __typename ...ErrorModel } } } }  fragment ErrorModel on UserError { message }"
    }
}
