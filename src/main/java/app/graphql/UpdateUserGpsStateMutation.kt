/*
 * Describes the UpdateUserGpsState mutation for the Apollo runtime. The UpdateGpsStateInput given
 * at construction becomes the required $input variable, and the reply is read into Data, which
 * holds only an optional list of error messages.
 */
package app.graphql




import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ActionInputAdapter
import app.graphql.adapters.UpdateUserGpsStateAdapter
import app.graphql.input.UpdateGpsStateInput

data class UpdateUserGpsStateMutation(
    val input: UpdateGpsStateInput,
) : Mutation<UpdateUserGpsStateMutation.Data> {
    data class Data(
        val updateUserGpsState: UpdateUserGpsState,
    ) : Mutation.Data

    data class UpdateUserGpsState(
        val errors: List<Error>?,
    )

    data class Error(
        val message: String,
    )

    override fun name() = "UpdateUserGpsState"

    /**
     * The root field is named data and typed Mutation, which is the top level of the reply.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun document() = DOCUMENT

    override fun id() = ID

    override fun adapter() = UpdateUserGpsStateAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // ActionInputAdapter writes this operation's input; the field name has to match $input,
        // which DOCUMENT declares non-null.
        ActionInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        private const val ID = "44049a077e9d3203d55cfdd46299ff23fb8fa01dc33cf1e48560ffea6c9e240f"
        /**
         * Built again on each read; the escaped dollar sign keeps $input as GraphQL text.
         */
        val DOCUMENT: String
            get() = "mutation UpdateUserGpsState(\$input: UpdateGpsStateInput!) { updateUserGpsState(input: \$input) { errors { message } } }"
    }
}
