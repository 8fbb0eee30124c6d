package app.graphql

import app.graphql.adapters.AcceptCourierAssignmentAdapter
import app.graphql.adapters.AcceptCourierAssignmentVariablesAdapter
import app.graphql.input.AcceptInput
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import la.g_2

data class AcceptCourierAssignmentMutation(
    val input: AcceptInput,
) : a0_2<AcceptCourierAssignmentMutation.Data> {
    // GraphQL document of this operation
    override fun c(): String = query

    /**
     * The hash identifies this exact document text, so editing query without regenerating it
     * breaks any lookup by id.
     */
    override fun id(): String = "9ebc93ad85b62b26f91118fdc749207ae6e80692c03e7eed10cf94353a673d3f"

    override fun name(): String = "AcceptCourierAssignment"

    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: q_2) {
        AcceptCourierAssignmentVariablesAdapter.serialize(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun b(): b_2<Data> = AcceptCourierAssignmentAdapter.d()

    data class Data(val acceptCourierAssignment: AcceptCourierAssignment) : a0_2.a_2

    /**
     * errors is nullable and only messages are selected, so callers must treat null and empty
     * alike as no errors.
     */
    data class AcceptCourierAssignment(
        val clientMutationId: String?,
        val errors: List<Error>?,
    )

    data class Error(val message: String)

    companion object {
        /**
         * The whole input object is passed as one AcceptInput variable, so its fields are shaped
         * by AcceptInput, not listed here.
         */
        val query = "mutation AcceptCourierAssignment(${'$'}input: AcceptInput!) { acceptCourierAssignment(input: ${'$'}input) { clientMutationId errors { message } } }"
    }
}
