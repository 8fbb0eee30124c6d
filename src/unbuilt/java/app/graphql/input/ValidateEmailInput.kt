package app.graphql.input

import ha.Optional2

/**
 * clientMutationId stays out of the request unless it is set explicitly.
 */
data class ValidateEmailInput(
    val emailAddress: String,
    val clientMutationId: Optional2<String?> = Optional2.Absent
)
