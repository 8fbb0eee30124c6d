/*
 * Input for starting a conversation: reasonId is required, while orderId may be left out.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class CreateConversationInput(
    val orderId: Optional<String?> = Optional.Absent,
    val reasonId: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
