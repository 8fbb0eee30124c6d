/*
 * Sends an ETA for an order, with a free-form string type beside it.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class SaveEtaInput(
    val orderId: String,
    val type: String,
    val eta: Double,
    val clientMutationId: Optional<String?> = Optional.Absent
)
