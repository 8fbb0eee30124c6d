/*
 * Input naming the viewed assignment; source is an optional CourierAssignmentViewSource and stays
 * Absent by default.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class ViewInput(
    val assignmentId: String,
    val source: Optional<CourierAssignmentViewSource?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
