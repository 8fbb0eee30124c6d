/*
 * Holds the arguments for cancelling an order; only orderId must be given, and fields left Absent
 * are omitted from the request.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class CancelInput(
    val orderId: String,
    val cancelReasonCode: Optional<String?> = Optional.Absent,
    val refundMethod: Optional<String?> = Optional.Absent,
    val penaltyConfirmed: Optional<Boolean?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
