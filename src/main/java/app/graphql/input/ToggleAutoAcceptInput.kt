/*
 * Carries the required enabled flag and an optional client mutation id for a toggle mutation.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class ToggleAutoAcceptInput(
  val enabled: Boolean,
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "ToggleAutoAcceptInput(enabled=${enabled}, " +
      "clientMutationId=${clientMutationId})"
}
