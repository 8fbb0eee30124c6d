/*
 * Carries the shift id to cancel, with an optional client mutation id.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class DradeLinCancelShiftInput(
    val id: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
