package app.graphql.adapters

import app.graphql.FaceRecognitionVerifyMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Error message object for FaceRecognitionVerifyMutation with a single required message.
 */
object MessageAdapter6 : b_2<FaceRecognitionVerifyMutation.ErrorMessage> {
    override fun a(reader: f_2, customScalarAdapters: q_2): FaceRecognitionVerifyMutation.ErrorMessage {
        var message: String? = null

        while (true) {
            when (reader.a3(RESPONSE_NAMES)) {
                0 -> message = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without message throws through !! rather than building an empty error.
        return FaceRecognitionVerifyMutation.ErrorMessage(
            message = message!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: q_2, value: FaceRecognitionVerifyMutation.ErrorMessage) {
        writer.Y("message")
        d_2.a.b(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES = listOf("message")
}
