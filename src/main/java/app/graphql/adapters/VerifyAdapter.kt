/*
 * Maps a FaceRecognition wrapper to and from JSON, delegating its one required verify object to
 * VerifyAttemptResultAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.FaceRecognitionVerifyMutation

object VerifyAdapter : Adapter<FaceRecognitionVerifyMutation.FaceRecognition> {
  private val FIELD_NAMES: List<String> = listOf("verify")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FaceRecognitionVerifyMutation.FaceRecognition {
    var verify: FaceRecognitionVerifyMutation.Verify? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() lets VerifyAttemptResultAdapter read the nested object's fields between its
        // braces. Without nullable(), a JSON null is not accepted here.
        0 -> verify = VerifyAttemptResultAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing verify key throws NullPointerException, so callers get either a complete result or
    // an exception.
    return FaceRecognitionVerifyMutation.FaceRecognition(verify!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FaceRecognitionVerifyMutation.FaceRecognition,
  ) {
    writer.name("verify")
    // verify is non-null by type, so the key and its nested object are always written.
    VerifyAttemptResultAdapter.obj().toJson(writer, customScalarAdapters, value.verify)
  }
}
