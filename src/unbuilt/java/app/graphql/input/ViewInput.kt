package app.graphql.input

import ha.Optional

/**
 * The source field has three states: absent, present with null, or present with a value.
 */
data class ViewInput(
    val assignmentId: String,
    val source: Optional<CourierAssignmentViewSource?> = Optional.Absent,
    val clientMutationId: Optional<String> = Optional.Absent
)
