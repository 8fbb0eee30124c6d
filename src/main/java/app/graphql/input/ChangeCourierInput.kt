/*
 * Arguments for changing an order's courier; orderId and reason are both required.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class ChangeCourierInput(
    val orderId: String,
    val changeCourierReason: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
