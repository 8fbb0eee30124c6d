/*
 * Wraps the UpdateUserOnResume GraphQL mutation, which sends one UpdateOnResumeInput and receives
 * the user's appUpdateRequired and trackUser flags. InputWrapperAdapter2 writes the single input
 * variable, and UpdateUserOnResumeAdapter parses the reply. rootField names Mutation as the root
 * type, unlike the query classes.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputWrapperAdapter2
import app.graphql.adapters.UpdateUserOnResumeAdapter
import app.graphql.input.UpdateOnResumeInput

data class UpdateUserOnResumeMutation(
    val input: UpdateOnResumeInput
) : Mutation<UpdateUserOnResumeMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        InputWrapperAdapter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return UpdateUserOnResumeAdapter.obj()
    }

    override fun document(): String {
        return operationDocument()
    }

    /**
     * ID is a fixed string from the companion object, identical for every instance whatever input
     * it holds.
     */
    override fun id(): String {
        return ID
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return OPERATION_NAME
    }

    data class Data(
        val updateUserOnResume: UpdateUserOnResume
    ) : Mutation.Data

    /**
     * errors is nullable and sits beside a non-null user, so a reply may carry both error messages
     * and user flags at once.
     */
    data class UpdateUserOnResume(
        val errors: List<Error>?,
        val user: User
    )

    data class Error(
        val message: String
    )

    data class User(
        val appUpdateRequired: Boolean,
        val trackUser: Boolean
    )

    companion object {
        val OPERATION_NAME: String = "UpdateUserOnResume"

        fun operationDocument(): String =
            "mutation UpdateUserOnResume(${'$'}input: UpdateOnResumeInput!) { updateUserOnResume(input: ${'$'}input) { errors { message } user { appUpdateRequired trackUser } } }"

        val ID: String = "9eec57ad3d23b86f3b6f4525230133473e7101692cb3a0faf1d0416c88dabf57"
    }
}
