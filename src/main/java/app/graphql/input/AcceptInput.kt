/*
 * Input for accepting an assignment by id, with an optional offer amount and client mutation id.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
/**
 * Optional.Absent omits offerAmount entirely, while Optional.Present(null) sends an explicit null.
 */
data class AcceptInput(
  val assignmentId: String,
  val offerAmount: Optional<Double?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "AcceptInput(assignmentId=${assignmentId}, offerAmount=${offerAmount}, " +
      "clientMutationId=${clientMutationId})"
}
