/*
 * Names the order and offer to reject; the reason stays Absent unless it is given.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class RejectOfferInput(
    val orderId: String,
    val offerId: String,
    val rejectReason: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
