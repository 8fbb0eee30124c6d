/*
 * Records whether preselection succeeded, which id was tried, and why it failed.
 */
package app.payment2

data class PreselectionResult(
    val preselectionResult: Boolean,
    val preSelectedMethod: String?,
    val failureReason: String?
)
