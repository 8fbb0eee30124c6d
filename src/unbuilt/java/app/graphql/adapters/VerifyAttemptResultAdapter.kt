package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.FaceRecognitionVerifyMutation

/**
 * Both errors and verifyAttempt may be null; the errors list may also hold null entries.
 */
object VerifyAttemptResultAdapter :  Adapter<FaceRecognitionVerifyMutation.Verify> {

    /**
     * errors is listed first, so case 0 fills errors and case 1 fills verifyAttempt, whatever
     * order the constructor uses.
     */
    private val RESPONSE_NAMES= listOf("errors",  "verifyAttempt" )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FaceRecognitionVerifyMutation.Verify {
        var verifyAttempt : FaceRecognitionVerifyMutation.VerifyAttempt? = null
        var errors: List<FaceRecognitionVerifyMutation.Error>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element goes through MessageAdapter6.obj(); a null for the whole list
                // is accepted.
                0 -> errors = MessageAdapter6.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> verifyAttempt = WorkflowUrlsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return FaceRecognitionVerifyMutation.Verify(
            verifyAttempt = verifyAttempt,
            errors = errors)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: FaceRecognitionVerifyMutation.Verify) {
        // The write order follows RESPONSE_NAMES: errors first, then verifyAttempt.
        writer.name("errors")

        MessageAdapter6.obj().list().nullable().toJson(writer, customScalarAdapters,
            value.errors)

        writer.name("verifyAttempt")
        WorkflowUrlsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.verifyAttempt)

    }
}
