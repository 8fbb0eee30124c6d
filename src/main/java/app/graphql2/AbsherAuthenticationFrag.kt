/*
 * Holds one authentication state: applicable and required flags, remaining request and verify
 * attempts, four values typed Any? such as otpValidTill, and a Preconditions with a national-id
 * flag.
 */
package app.graphql2

data class AbsherAuthenticationFrag(
  val applicable: Boolean,
  val blockedToRequestOtpUntil: Any?,
  val confirmedAt: Any?,
  val otpValidTill: Any?,
  val permanentlyBlockedAt: Any?,
  val requestAttemptsLeft: Int,
  val required: Boolean,
  val verifyAttemptsLeft: Int,
  val preconditions: Preconditions
) {
    /**
     * Produces the same Name(field=value, ...) text a data class generates by default; the Any?
     * values print through their own toString, or as null.
     */
    override fun toString(): String =
        """AbsherAuthenticationFrag(applicable=$applicable, blockedToRequestOtpUntil=$blockedToRequestOtpUntil, confirmedAt=$confirmedAt, otpValidTill=$otpValidTill, permanentlyBlockedAt=$permanentlyBlockedAt, requestAttemptsLeft=$requestAttemptsLeft, required=$required, verifyAttemptsLeft=$verifyAttemptsLeft, preconditions=$preconditions)"""

    data class Preconditions(val nationalIdValid: Boolean) {
        override fun toString(): String =
        """Preconditions(nationalIdValid=$nationalIdValid)"""
    }
}
