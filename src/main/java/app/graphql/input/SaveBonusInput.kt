/*
 * Pairs an order id with a bonus amount held as a Double.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class SaveBonusInput(
    val orderId: String,
    val bonusAmount: Double,
    val clientMutationId: Optional<String?> = Optional.Absent
)
