/*
 * Carries the shift id to book, with an optional client mutation id.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class DradeLinBookShiftInput(
    val id: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
