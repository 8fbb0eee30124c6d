/*
 * Carries the id for checking a user subscription payment's status.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class CheckStatusOfUserSubscriptionPaymentInput(
    val id: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
