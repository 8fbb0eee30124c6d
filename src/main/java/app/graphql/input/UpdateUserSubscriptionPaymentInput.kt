package app.graphql.input





import com.apollographql.apollo3.api.Optional
/**
 * Optional.Absent omits a field entirely, while Present(null) sends an explicit null.
 */
data class UpdateUserSubscriptionPaymentInput(
    val id: String,
    val status: UpdateSubscriptionPaymentStatus,
    val errorCode: Optional<String?> = Optional.Absent,
    val errorDesc: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent
)
