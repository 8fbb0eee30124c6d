package app.graphql.adapters

import app.graphql.FaceRecognitionVerifyMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Wraps the face recognition verify result as its only field.
 */
object VerifyAdapter : b_2<FaceRecognitionVerifyMutation.FaceRecognition> {
  private val FIELD_NAMES: List<String> = listOf("verify")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      FaceRecognitionVerifyMutation.FaceRecognition {
    var verify: FaceRecognitionVerifyMutation.Verify? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // The nested verify object is read by VerifyAttemptResultAdapter and must be present in
        // the response.
        0 -> verify = d_2.d(VerifyAttemptResultAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing verify field throws here rather than yielding a result without it.
    return FaceRecognitionVerifyMutation.FaceRecognition(verify!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: FaceRecognitionVerifyMutation.FaceRecognition,
  ) {
    writer.Y("verify")
    d_2.d(VerifyAttemptResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.verify)
  }
}
