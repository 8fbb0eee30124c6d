/*
 * Identifies the offer to accept by both order id and offer id, both required, plus an optional
 * client mutation id.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class AcceptOfferInput(
  val orderId: String,
  val offerId: String,
  val clientMutationId: Optional<String?> = Optional.Absent
) {
  override fun toString(): String = "AcceptOfferInput(orderId=${orderId}, offerId=${offerId}, clientMutationId=${clientMutationId})"
}
