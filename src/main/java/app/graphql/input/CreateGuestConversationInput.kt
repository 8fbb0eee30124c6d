/*
 * Holds the reason id for creating a guest conversation, with clientMutationId left as
 * Optional.Absent unless supplied.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class CreateGuestConversationInput(
    val reasonId: String,
    val clientMutationId: Optional<String?> = Optional.Absent,
) {
    override fun toString(): String =
        "CreateGuestConversationInput(reasonId=${reasonId}, clientMutationId=${clientMutationId})"
}
