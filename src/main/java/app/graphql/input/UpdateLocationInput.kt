/*
 * Holds coordinates for a location update; clientMutationId has no default and must always be
 * passed.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class UpdateLocationInput(
    val longitude: Double,
    val latitude: Double,
    val clientMutationId: Optional<String?>
)
