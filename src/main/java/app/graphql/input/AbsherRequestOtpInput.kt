/*
 * Holds the input for a GraphQL mutation whose only field is an optional client mutation id.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class AbsherRequestOtpInput(
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "AbsherRequestOtpInput(clientMutationId=${clientMutationId})"
}
