/*
 * Describes the VerifyCorporateSubscriptionOtp GraphQL mutation. Its single VerifyOtpInput
 * property is written as the $input variable by InputOneAdapter. The response is parsed by
 * VerifyCorporateSubscriptionOtpMutationAdapter into Data, which holds a nullable clientMutationId
 * and a success flag.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputOneAdapter
import app.graphql.adapters.VerifyCorporateSubscriptionOtpMutationAdapter
import app.graphql.input.VerifyOtpInput
import java.io.IOException

/**
 * input has no default because DOCUMENT declares it as the required VerifyOtpInput!.
 */
data class VerifyCorporateSubscriptionOtpMutation(
  val input: VerifyOtpInput,
) : Mutation<VerifyCorporateSubscriptionOtpMutation.Data> {
  override fun id():
      String = "7a648ba288bb6ff9e208f6bcc4148a09403ffa02eba2e0917b4fb4c4d9ede9bc"
  override fun name(): String = "VerifyCorporateSubscriptionOtp"

  /**
   * The root object type is Mutation here, matching the mutation keyword in DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun document(): String = DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Receives the whole mutation object and reads input from it.
    InputOneAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      VerifyCorporateSubscriptionOtpMutationAdapter.obj()

  data class Data(
    val verifyCorporateSubscriptionOtp: VerifyCorporateSubscriptionOtp,
  ) : Mutation.Data

  /**
   * Only clientMutationId may be null; success is always present in a parsed response.
   */
  data class VerifyCorporateSubscriptionOtp(
    val clientMutationId: String?,
    val success: Boolean,
  )

  companion object {
    /**
     * The \$ escapes keep $input as literal GraphQL variable syntax instead of a Kotlin template.
     */
    val DOCUMENT: String
      get() = "mutation VerifyCorporateSubscriptionOtp(\$input: VerifyOtpInput!) { verifyCorporateSubscriptionOtp(input: \$input) { clientMutationId success } }"
    }
  }
