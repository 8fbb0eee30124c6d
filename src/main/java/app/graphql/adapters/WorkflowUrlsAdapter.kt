/*
 * Converts a VerifyAttempt from FaceRecognitionVerifyMutation, with optional workflow, redirectUrl
 * and completeUrl strings, between JSON and Kotlin. All three use NullableStringAdapter, so
 * fromJson returns a VerifyAttempt even from an empty JSON object, with every property null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.FaceRecognitionVerifyMutation.VerifyAttempt

public object WorkflowUrlsAdapter : Adapter<VerifyAttempt> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "workflow",
    "redirectUrl",
    "completeUrl",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VerifyAttempt {
    var workflow: String? = null
    var redirectUrl: String? = null
    var completeUrl: String? = null
    while(true) {
      // Indices follow RESPONSE_NAMES, 0 workflow, 1 redirectUrl, 2 completeUrl; adding a field
      // means adding it to that list and a branch here with the next index.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> workflow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> completeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerifyAttempt(
      workflow = workflow,
      redirectUrl = redirectUrl,
      completeUrl = completeUrl,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyAttempt,
  ) {
    // The three keys are always written in the same fixed order, with JSON null for any property
    // that is null.
    writer.name("workflow")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.workflow)
    writer.name("redirectUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    writer.name("completeUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.completeUrl)
  }
}
