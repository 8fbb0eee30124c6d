/*
 * Carries a required OTP code and an optional client mutation id; the default Optional.Absent
 * leaves the id out of the input.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class AbsherVerifyOtpInput(
  val otpCode: String,
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "AbsherVerifyOtpInput(otpCode=${otpCode}, " +
      "clientMutationId=${clientMutationId})"
}
