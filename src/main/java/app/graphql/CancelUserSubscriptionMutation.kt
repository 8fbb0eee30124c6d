/*
 * Describes the CancelUserSubscription GraphQL mutation for the Apollo runtime. The input given at
 * construction is written as the required $input variable, DOCUMENT or ID identifies the
 * operation, and the reply is read into Data. Data, CancelUserSubscription and Error follow the
 * selection set, so a reply carries only an optional list of error messages.
 */
package app.graphql




import app.graphql.adapters.CancelUserSubscriptionDataAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputTypeAdapter
import app.graphql.input.CancelSubscriptionInput

data class CancelUserSubscriptionMutation(
    val input: CancelSubscriptionInput,
) : Mutation<CancelUserSubscriptionMutation.Data> {
    data class Data(
        val cancelUserSubscription: CancelUserSubscription,
    ) : Mutation.Data

    data class CancelUserSubscription(
        val errors: List<Error>?,
    )

    data class Error(
        val message: String,
    )

    override fun name() = "CancelUserSubscription"

    /**
     * The root field is named data and typed Mutation, matching the top level of a GraphQL reply.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun document() = DOCUMENT

    override fun id() = ID

    override fun adapter() = CancelUserSubscriptionDataAdapter.obj()

    /**
     * InputTypeAdapter writes this operation's input as the variables object; the name it writes
     * has to match $input in DOCUMENT, which is declared non-null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        InputTypeAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        private const val ID = "dcb69c46fe32db4c22911bc05d0ac070554f142fa334b4f8ef700e39b4751bd1"
        /**
         * A getter builds the string on each read; the backslash keeps $input literal instead of
         * starting a Kotlin template.
         */
        val DOCUMENT: String
            get() = "mutation CancelUserSubscription(\$input: CancelSubscriptionInput!) { cancelUserSubscription(input: \$input) { errors { message } } }"
    }
}
