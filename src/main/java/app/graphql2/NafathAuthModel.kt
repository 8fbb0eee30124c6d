/*
 * Immutable snapshot holding a nullable code, two flags, counters, four untyped nullable values,
 * an optional timeout and a nested preconditions record.
 */
package app.graphql2

data class NafathAuthModel(
    val code: String?,
    val applicable: Boolean,
    val required: Boolean,
    val confirmedAt: Any?,
    val attemptsLeft: Int,
    val blockedToRequestCodeUntil: Any?,
    val permanentlyBlockedAt: Any?,
    val codeValidTill: Any?,
    val timeoutInSecond: Int?,
    val intervalToPollInSeconds: Int,
    val preconditions: Preconditions
){
    /**
     * Nested record with a single flag, filled by NationalIdValidAdapter2.
     */
    data class Preconditions(
        val nationalIdValid: Boolean
    )
}
