/*
 * Arguments for cancelling a subscription; the reason string is required.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class CancelSubscriptionInput(
    val cancelReason: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
