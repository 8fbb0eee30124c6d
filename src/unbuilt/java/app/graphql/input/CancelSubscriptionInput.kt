package app.graphql.input

import ha.Optional2

/**
 * cancelReason is a free string and is always sent; only clientMutationId is optional.
 */
data class CancelSubscriptionInput(
    val cancelReason: String,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
