package app.graphql.input

import ha.Optional2

/**
 * Leaving reason Absent omits it, which differs from sending an explicit null.
 */
data class RejectInput(
    val assignmentId: String,
    val reason: Optional2<RejectReason?> = Optional2.Absent,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
