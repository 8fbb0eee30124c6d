package app.graphql.input

import ha.Optional2

/**
 * Both otpCode and emailAddress are required; clientMutationId is omitted by default.
 */
data class VerifyOtpInput(
    val otpCode: String,
    val emailAddress: String,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
