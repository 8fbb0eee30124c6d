/*
 * Sends an AbsherRequestOtpInput as a GraphQL mutation and reads back the Absher authentication
 * state along with any error messages. Apollo calls serializeVariables to write the input through
 * InputAdapter and sends the text from queryText. AbsherOtpDataAdapter then parses the response
 * into Data, whose nested classes mirror the selection set. The fragment's fields are held in
 * AbsherAuthenticationFrag rather than on AbsherAuthentication itself.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.AbsherOtpDataAdapter
import app.graphql.adapters.InputAdapter
import app.graphql2.AbsherAuthenticationFrag
import app.graphql.input.AbsherRequestOtpInput

/**
 * As a data class, two mutations with equal input compare equal.
 */
data class AbsherRequestOtpMutation(
  val input: AbsherRequestOtpInput,
) : Mutation<AbsherRequestOtpMutation.Data> {
  override fun id(): String =
      "cc3e5ef1014ef64206b885c96f13dbe52b2769693ee096a0fc41127612a597f7"

  override fun name(): String = "AbsherRequestOtpMutation"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun document(): String = queryText()

  override fun adapter(): Adapter<Data> = AbsherOtpDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // InputAdapter receives the whole mutation, so the $input variable is written from its input
    // property.
    InputAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val absherRequestOtp: AbsherRequestOtp,
  ) : Mutation.Data

  /**
   * errors is nullable while absherAuthentication is not, so a parsed response always has
   * authentication data and may also carry messages.
   */
  data class AbsherRequestOtp(
    val absherAuthentication: AbsherAuthentication,
    val errors: List<Error>?,
  )

  data class AbsherAuthentication(
    val __typename: String,
    val absherAuthenticationFrag: AbsherAuthenticationFrag,
  )

  data class Error(
    val message: String,
  )

  companion object {
    /**
     * $input is declared non-null (AbsherRequestOtpInput!), and the fragment definition follows
     * the operation in the same string, so both are sent together as one document.
     */
    fun queryText(): String = "mutation AbsherRequestOtpMutation(\$input: AbsherRequestOtpInput!) { absherRequestOtp(input: \$input) { absherAuthentication { __typename ...AbsherAuthenticationFrag } errors { message } } }  fragment AbsherAuthenticationFrag on AbsherAuthentication { applicable blockedToRequestOtpUntil confirmedAt otpValidTill permanentlyBlockedAt requestAttemptsLeft required verifyAttemptsLeft preconditions { nationalIdValid } }"
  }
}
