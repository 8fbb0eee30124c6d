package app.graphql.input

import ha.Optional2

/**
 * Optional2.Absent omits a field entirely, while Present(null) sends an explicit null.
 */
data class UpdateUserSubscriptionPaymentInput(
    val id: String,
    val status: UpdateSubscriptionPaymentStatus,
    val errorCode: Optional2<String?> = Optional2.Absent,
    val errorDesc: Optional2<String?> = Optional2.Absent,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
