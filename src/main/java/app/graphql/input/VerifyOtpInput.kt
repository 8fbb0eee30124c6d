/*
 * Arguments pairing an OTP code with its email address for verification.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class VerifyOtpInput(
    val otpCode: String,
    val emailAddress: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
