/*
 * Input for a face-recognition verify mutation, carrying only an optional client mutation id that
 * is absent unless set.
 */
package app.graphql.input





import com.apollographql.apollo3.api.Optional
data class FaceRecognitionVerifyInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
) {
    override fun toString(): String =
        "FaceRecognitionVerifyInput(clientMutationId=${clientMutationId})"
}
