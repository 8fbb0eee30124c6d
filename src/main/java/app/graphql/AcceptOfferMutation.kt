/*
 * Describes the AcceptOffer GraphQL mutation for an Apollo client. It holds one AcceptOfferInput
 * and passes the whole operation to InputAdapter2 to write the variables. AcceptOfferAdapter reads
 * the reply into Data2, which nests a single acceptOffer result with an optional clientMutationId
 * and an optional list of errors, each carrying one message.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.AcceptOfferAdapter
import app.graphql.adapters.InputAdapter2
import app.graphql.input.AcceptOfferInput

class AcceptOfferMutation(
    val input: AcceptOfferInput
) : Mutation<AcceptOfferMutation.Data2> {

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this mutation itself rather than the input alone, so it reads
        // whatever it writes from the operation object.
        InputAdapter2.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this
        )
    }

    // Adapter that reads the response data.
    override fun adapter(): Adapter<Data2> =
        AcceptOfferAdapter.obj()

    // GraphQL document of the operation.
    override fun document(): String = MutationDocument.document()

    /**
     * Two mutations are equal when their inputs are equal, which matches hashCode below, since it
     * hashes only input.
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

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun toString(): String = "AcceptOfferMutation(input=$input)"

    companion object MutationDocument {
        /**
         * The escaped $ keeps $input as a GraphQL variable instead of Kotlin string interpolation.
         * The variable is declared non-null, and the non-null constructor parameter ensures one is
         * always supplied.
         */
        fun document(): String = "mutation AcceptOffer(\$input: AcceptOfferInput!) { acceptOffer(input: \$input) { clientMutationId errors { message } } }"
    }

    data class Data2(
        val acceptOffer: AcceptOffer
    ) : Mutation.Data

    data class AcceptOffer(
        val clientMutationId: String?,
        val errors: List<Error>?
    )

    data class Error(
        val message: String
    )
}
