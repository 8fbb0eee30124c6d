package app.graphql.input

import ha.Optional

/**
 * Only id is required; clientMutationId stays absent unless set.
 */
data class CheckStatusOfUserSubscriptionPaymentInput(
    val id: String,
    val clientMutationId: Optional<String> = Optional.Absent
)
