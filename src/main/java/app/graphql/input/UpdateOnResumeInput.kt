/*
 * Holds on-resume update arguments; only isAppOpen is required, while coordinates and
 * clientMutationId default to Optional.Absent.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class UpdateOnResumeInput(
    val longitude: Optional<Double?> = Optional.Absent,
    val latitude: Optional<Double?> = Optional.Absent,
    val isAppOpen: Boolean,
    val clientMutationId: Optional<String?> = Optional.Absent
)
