/*
 * Describes the AcceptCourierAssignment GraphQL mutation for the Apollo client. The AcceptInput
 * held in input is written as the $input variable, and the query string is sent as the document.
 * The reply is read into the nested Data, AcceptCourierAssignment and Error classes. Writing the
 * variables and parsing the response are handed to separate adapter objects.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.AcceptCourierAssignmentAdapter
import app.graphql.adapters.InputTypeAdapter5
import app.graphql.input.AcceptInput

data class AcceptCourierAssignmentMutation(
    val input: AcceptInput,
) : Mutation<AcceptCourierAssignmentMutation.Data> {
    // GraphQL document of this operation
    override fun document(): String = query

    override fun id(): String = "9ebc93ad85b62b26f91118fdc749207ae6e80692c03e7eed10cf94353a673d3f"

    override fun name(): String = "AcceptCourierAssignment"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole mutation is passed to the adapter, not input alone.
        InputTypeAdapter5.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = AcceptCourierAssignmentAdapter.obj()

    data class Data(val acceptCourierAssignment: AcceptCourierAssignment) : Mutation.Data

    /**
     * Both fields are nullable, so a reply that has no clientMutationId or no errors list still
     * fits this class, and a null errors list carries no messages.
     */
    data class AcceptCourierAssignment(
        val clientMutationId: String?,
        val errors: List<Error>?,
    )

    data class Error(val message: String)

    companion object {
        /**
         * ${'$'} puts a literal dollar sign in the string, because a bare $input would be read as
         * a Kotlin string template.
         */
        val query = "mutation AcceptCourierAssignment(${'$'}input: AcceptInput!) { acceptCourierAssignment(input: ${'$'}input) { clientMutationId errors { message } } }"
    }
}
