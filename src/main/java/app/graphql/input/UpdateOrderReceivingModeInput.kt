/*
 * Wraps the required OrderReceivingMode choice with an optional clientMutationId defaulting to
 * Optional.Absent.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class UpdateOrderReceivingModeInput(
    val orderReceivingMode: OrderReceivingMode,
    val clientMutationId: Optional<String?> = Optional.Absent
)
