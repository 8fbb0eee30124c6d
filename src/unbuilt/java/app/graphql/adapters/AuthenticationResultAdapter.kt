package app.graphql.adapters

import app.graphql.AbsherVerifyOtpMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * absherAuthentication is required, errors is an optional list of non-null error objects.
 */
object AuthenticationResultAdapter : b_2<AbsherVerifyOtpMutation.AbsherVerifyOtp> {
    override fun a(reader: f_2, customScalarAdapters: q_2): AbsherVerifyOtpMutation.AbsherVerifyOtp {
        var absherAuthentication: AbsherVerifyOtpMutation.AbsherAuthentication? = null
        var errors: List<AbsherVerifyOtpMutation.Error>? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                // Buffered object read
                0 -> absherAuthentication = d_2.c(TypenameAdapter2, true).a(reader, customScalarAdapters)
                // Optional list of error objects
                1 -> errors = d_2.b(d_2.a(d_2.c(MessageAdapter8, false))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing absherAuthentication throws through !!; missing errors stays null.
        return AbsherVerifyOtpMutation.AbsherVerifyOtp(
            absherAuthentication = absherAuthentication!!,
            errors = errors
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: AbsherVerifyOtpMutation.AbsherVerifyOtp) {
        writer.Y("absherAuthentication")
        d_2.c(TypenameAdapter2, true).b(writer, customScalarAdapters, value.absherAuthentication)
        writer.Y("errors")
        d_2.b(d_2.a(d_2.c(MessageAdapter8, false))).b(writer, customScalarAdapters, value.errors)
    }

    private val RESPONSE_NAMES = listOf("absherAuthentication", "errors")
}
