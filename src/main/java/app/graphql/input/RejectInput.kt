/*
 * Arguments for rejecting an assignment, with an optional RejectReason value.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class RejectInput(
    val assignmentId: String,
    val reason: Optional<RejectReason?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
