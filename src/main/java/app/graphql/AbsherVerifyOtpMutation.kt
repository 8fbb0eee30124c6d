/*
 * Defines an Apollo GraphQL mutation that sends an AbsherVerifyOtpInput and describes the typed
 * reply. The client writes the variables through serializeVariables, sends the text from
 * document() or the fixed id, and parses the response with the VerifyOtpAdapter-based adapter into
 * Data. Data nests AbsherVerifyOtp, which holds AbsherAuthentication with the shared fragment and
 * an optional error list.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputTypeAdapter4
import app.graphql.adapters.VerifyOtpAdapter
import app.graphql.input.AbsherVerifyOtpInput
import app.graphql2.AbsherAuthenticationFrag

data class AbsherVerifyOtpMutation(
    val input: AbsherVerifyOtpInput
) : Mutation<AbsherVerifyOtpMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole mutation object is passed to the adapter, so the input is read from this
        // instance's input property.
        InputTypeAdapter4.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The parsed shape must follow the selection set in query(), so a change to one needs a
     * matching change to the other.
     */
    override fun adapter(): Adapter<Data> = VerifyOtpAdapter.obj()

    override fun document(): String = query()

    override fun name(): String ="AbsherVerifyOtp"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    /**
     * Constant identifier for this operation, which Apollo can send in place of the full document,
     * so the server must map it to exactly this query text.
     */
    override fun id(): String = "7a5e8ffa6c9bf4ec0897cafb0bd0faf7cbd74c4e1d8fa72e638199480e09a9e5"

    companion object {
        /**
         * The ${'$'} template emits a literal dollar sign, so $input stays GraphQL variable syntax
         * instead of Kotlin string interpolation.
         */
        fun query(): String = """mutation AbsherVerifyOtp(${'$'}input: AbsherVerifyOtpInput!) { absherVerifyOtp(input: ${'$'}input) { absherAuthentication { __typename ...AbsherAuthenticationFrag } errors { message } } }  fragment AbsherAuthenticationFrag on AbsherAuthentication { applicable blockedToRequestOtpUntil confirmedAt otpValidTill permanentlyBlockedAt requestAttemptsLeft required verifyAttemptsLeft preconditions { nationalIdValid } }"""
    }

    /**
     * absherAuthentication is non-null while errors may be null, so a null errors list and an
     * empty one stay distinct after parsing.
     */
    data class AbsherVerifyOtp(
        val absherAuthentication: AbsherAuthentication,
        val errors: List<Error>?
    )

    data class AbsherAuthentication(
        val __typename: String,
        val absherAuthenticationFrag: AbsherAuthenticationFrag
    )

    data class Data(val absherVerifyOtp: AbsherVerifyOtp) : Mutation.Data


    data class Error(
        val message: String
    )
}
