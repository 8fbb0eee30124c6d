/*
 * Converts one LatestVerifyAttempt of GetLatestResultQuery to and from JSON, field by field, using
 * Apollo's built-in string adapters. fromJson collects up to seven keys into local variables and
 * then builds the model, and toJson writes the same seven keys back in RESPONSE_NAMES order.
 * Neither method opens or closes the JSON object, so each must be called with the reader or writer
 * already inside it. Only result is required; every other field may be absent or null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetLatestResultQuery

@Suppress("NAME_SHADOWING")
object CheckoutResultAdapter : Adapter<GetLatestResultQuery.LatestVerifyAttempt> {
  /**
   * Each position in this list is the index matched by a when branch in fromJson, so adding,
   * removing or reordering a name means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("completeUrl", "redirectUrl", "result", "workflow", "errorTitle", "errorMessage", "errorSubtitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLatestResultQuery.LatestVerifyAttempt {
    var completeUrl: String? = null
    var redirectUrl: String? = null
    var result: String? = null
    var workflow: String? = null
    var errorTitle: String? = null
    var errorMessage: String? = null
    var errorSubtitle: String? = null
    while(true) {
      // selectName gives the index in RESPONSE_NAMES of the next matching key, and any other
      // result ends the loop; a key that appears twice keeps the value read last.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> completeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> result = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> workflow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> errorTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> errorSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If result never appeared it is still null here and the !! throws NullPointerException, so a
    // response lacking it fails instead of producing a model.
    return GetLatestResultQuery.LatestVerifyAttempt(
      completeUrl = completeUrl,
      redirectUrl = redirectUrl,
      result = result!!,
      workflow = workflow,
      errorTitle = errorTitle,
      errorMessage = errorMessage,
      errorSubtitle = errorSubtitle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLatestResultQuery.LatestVerifyAttempt) {
    writer.name("completeUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.completeUrl)

    writer.name("redirectUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)

    writer.name("result")
    StringAdapter.toJson(writer, customScalarAdapters, value.result)

    writer.name("workflow")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.workflow)

    writer.name("errorTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorTitle)

    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

    writer.name("errorSubtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorSubtitle)
  }
}
