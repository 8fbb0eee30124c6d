/*
 * Holds GPS state update arguments; description and clientMutationId default to Optional.Absent,
 * so they are omitted unless given.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class UpdateGpsStateInput(
    val timestamp: Any,
    val status: GpsConnectionState,
    val description: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
