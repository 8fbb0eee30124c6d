/*
 * Defines a GraphQL mutation that records an assignment-received event for one session and
 * assignment, and parses back any user errors. The operation text comes from the companion object.
 * serializeVariables hands this instance to SessionAssignmentAdapter to write the two variables.
 * adapter() wraps BureauAdapter4 with obj() to build Data, whose nesting follows the selection
 * bureau → createAssignmentReceivedEvent → errors.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BureauAdapter4
import app.graphql.adapters.SessionAssignmentAdapter
import app.graphql2.RefFragment

data class BureauLogAssignmentReceivedEventMutation(
    val sessionId: String,
    val assignmentId: String,
) : Mutation<BureauLogAssignmentReceivedEventMutation.Data> {
    /**
     * This text and the nested data classes below must describe the same shape, because the
     * response adapter reads the JSON into those classes.
     */
    override fun document(): String = DOCUMENT_DEFINITION

    override fun name(): String = "BureauLogAssignmentReceivedEvent"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Returns the same fixed string for every instance, whatever sessionId and assignmentId hold.
     */
    override fun id(): String = "cd92a48326bd17d5412b08c8defcdc4a5a89badf0db8374e8b011e6b7eef2ad2"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SessionAssignmentAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = BureauAdapter4.obj()

    data class BureauField(
        val createAssignmentReceivedEvent: CreateAssignmentReceivedEventField,
    )

    data class CreateAssignmentReceivedEventField(
        val errors: List<ErrorEntry>?,
    )

    data class Data(
        val bureau: BureauField?,
    ) : Mutation.Data

    data class ErrorEntry(
        val __typename: String,
        val errorModel: RefFragment,
    )

    companion object {
        /**
         * The getter rebuilds the string on each access, and ${'$'} emits a literal dollar so
         * $sessionId and $assignmentId reach the server as GraphQL variables rather than Kotlin
         * templates.
         */
        val DOCUMENT_DEFINITION: String
            get() = "mutation BureauLogAssignmentReceivedEvent(${'$'}sessionId: String!, ${'$'}assignmentId: ID!) { bureau { createAssignmentReceivedEvent(input: { sessionId: ${'$'}sessionId assignmentId: ${'$'}assignmentId } ) { errors { __typename ...ErrorModel } } } }  fragment ErrorModel on UserError { message }"
    }
}
