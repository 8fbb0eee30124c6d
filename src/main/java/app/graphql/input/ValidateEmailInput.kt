/*
 * Arguments for validating an email address, which must always be supplied.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class ValidateEmailInput(
    val emailAddress: String,
    val clientMutationId: Optional<String?> = Optional.Absent
)
