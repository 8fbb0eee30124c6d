/*
 * Describes the ToggleOfferAutoAccept GraphQL mutation. It wraps one ToggleAutoAcceptInput and
 * passes the whole operation to DataInputAdapter to write the variables.
 * ToggleOfferAutoAcceptAdapter reads the reply into Data2. The reply has the same shape as the
 * AcceptOffer result: a non-null object holding an optional clientMutationId and an optional list
 * of error messages.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ToggleOfferAutoAcceptAdapter
import app.graphql.adapters.DataInputAdapter
import app.graphql.input.ToggleAutoAcceptInput

class ToggleOfferAutoAcceptMutation(
    val input: ToggleAutoAcceptInput
) : Mutation<ToggleOfferAutoAcceptMutation.Data2> {

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this mutation rather than the input alone, so it reads whatever it
        // writes from the operation object.
        DataInputAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data2> =
        ToggleOfferAutoAcceptAdapter.obj()

    // GraphQL document of the operation.
    override fun document(): String = MutationDocument.document()

    /**
     * Equality depends only on input, so two mutations built from equal inputs compare equal and,
     * through hashCode below, hash the same.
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

    override fun id(): String = "59432ae10663ace19d657ecd28543c8ecce7d62ccbc04d0a8785a10daa0666db"

    override fun name(): String = "ToggleOfferAutoAccept"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun toString(): String = "ToggleOfferAutoAcceptMutation(input=$input)"

    companion object MutationDocument {
        /**
         * The escaped $ keeps $input as a GraphQL variable instead of Kotlin interpolation. The
         * variable is declared non-null, and the non-null constructor parameter ensures one is
         * always supplied.
         */
        fun document(): String = "mutation ToggleOfferAutoAccept(\$input: ToggleAutoAcceptInput!) { toggleOfferAutoAccept(input: \$input) { clientMutationId errors { message } } }"
    }

    data class Data2(
        val toggleOfferAutoAccept: ToggleOfferAutoAccept
    ) : Mutation.Data

    /**
     * Both fields are nullable, so callers must handle a missing errors list as well as an empty
     * one before treating the toggle as applied.
     */
    data class ToggleOfferAutoAccept(
        val clientMutationId: String?,
        val errors: List<Error>?
    )

    data class Error(
        val message: String
    )
}
