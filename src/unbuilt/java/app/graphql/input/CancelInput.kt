package app.graphql.input

import ha.Optional2

/**
 * Only orderId is required; each Absent default leaves that field out of the request.
 */
data class CancelInput(
    val orderId: String,
    val cancelReasonCode: Optional2<String?> = Optional2.Absent,
    val refundMethod: Optional2<String?> = Optional2.Absent,
    val penaltyConfirmed: Optional2<Boolean?> = Optional2.Absent,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
