/*
 * Only the direct Assignment carries an offer amount, and that amount may be null.
 */
package app.assignment

sealed class AssignmentRequest {
    data class Assignment(val assignmentId: String, val offerAmount: Double?) : AssignmentRequest()
    data class BundledAssignment(val assignmentId: String) : AssignmentRequest()
}
