/*
 * Holds the locale for creating a support guest user, with clientMutationId omitted unless given.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class SupportCreateGuestUserInput(
    val locale: String,
    val clientMutationId: Optional<String?> = Optional.Absent,
) {
    override fun toString(): String =
        "SupportCreateGuestUserInput(locale=${locale}, clientMutationId=${clientMutationId})"
}
