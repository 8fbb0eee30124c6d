package app.graphql.input

import ha.Optional2

/**
 * The reason is required as plain text; only clientMutationId defaults to Absent.
 */
data class ChangeCourierInput(
    val orderId: String,
    val changeCourierReason: String,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
