package app.graphql.adapters

import app.graphql.AbsherVerifyOtpMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Wraps the result of the OTP verification mutation as its only data field.
 */
object VerifyOtpAdapter : b_2<AbsherVerifyOtpMutation.Data2> {
  private val FIELD_NAMES: List<String> = listOf("absherVerifyOtp")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      AbsherVerifyOtpMutation.Data2 {
    var absherVerifyOtp: AbsherVerifyOtpMutation.AbsherVerifyOtp? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // The nested object is read in full by AuthenticationResultAdapter before the next key.
        0 -> absherVerifyOtp = d_2.d(AuthenticationResultAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without absherVerifyOtp throws here instead of returning empty data.
    return AbsherVerifyOtpMutation.Data2(absherVerifyOtp!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: AbsherVerifyOtpMutation.Data2,
  ) {
    writer.Y("absherVerifyOtp")
    d_2.d(AuthenticationResultAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.absherVerifyOtp)
  }
}
