package app.graphql

import app.graphql.adapters.InputOneAdapter
import app.graphql.adapters.VerifyCorporateSubscriptionOtpMutationAdapter
import app.graphql.input.VerifyOtpInput
import ha.a0_2
import ha.b_2
import ha.d
import ha.q_2
import java.io.IOException
import la.g_2

/**
 * Mutation with a single required input, matching VerifyOtpInput! in DOCUMENT.
 */
data class VerifyCorporateSubscriptionOtpMutation(
  val input: VerifyOtpInput,
) : a0_2<VerifyCorporateSubscriptionOtpMutation.Data> {
  /**
   * Hash of DOCUMENT; it must be updated together with the text below.
   */
  override fun id():
      String = "7a648ba288bb6ff9e208f6bcc4148a09403ffa02eba2e0917b4fb4c4d9ede9bc"
  override fun name(): String = "VerifyCorporateSubscriptionOtp"
  override fun c(): String = DOCUMENT

  @Throws(IOException::class)
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    InputOneAdapter.b(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> =
      VerifyCorporateSubscriptionOtpMutationAdapter.d()

  data class Data(
    val verifyCorporateSubscriptionOtp: VerifyCorporateSubscriptionOtp,
  ) : a0_2.a_2

  /**
   * success is non-null, so the response must always carry it; clientMutationId may be absent.
   */
  data class VerifyCorporateSubscriptionOtp(
    val clientMutationId: String?,
    val success: Boolean,
  )

  companion object {
    val DOCUMENT: String
      get() = "mutation VerifyCorporateSubscriptionOtp(\$input: VerifyOtpInput!) { verifyCorporateSubscriptionOtp(input: \$input) { clientMutationId success } }"
    }
  }
