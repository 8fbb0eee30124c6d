package app.graphql.adapters

import app.graphql.FaceRecognitionVerifyMutation
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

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
        var errors: List<FaceRecognitionVerifyMutation.Error2?>?= null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element goes through obj(MessageAdapter6); a null for the whole list
                // is accepted.
                0 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter6))).fromJson(reader, customScalarAdapters)
                1 -> verifyAttempt = Adapters.nullable(Adapters.obj(WorkflowUrlsAdapter)).fromJson(reader, customScalarAdapters)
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

        Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter6))).toJson(writer, customScalarAdapters,
            value.errors)

        writer.name("verifyAttempt")
        Adapters.nullable(Adapters.obj(WorkflowUrlsAdapter)).toJson(writer, customScalarAdapters,
            value.verifyAttempt)

    }
}
