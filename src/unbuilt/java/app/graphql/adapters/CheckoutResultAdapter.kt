package app.graphql.adapters

import app.graphql.GetLatestResultQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Reads the latest verification attempt. Only "result" is required; URLs, workflow and error texts
 * may all be absent.
 */
@Suppress("NAME_SHADOWING")
object CheckoutResultAdapter : Adapter<GetLatestResultQuery.LatestVerifyAttempt> {
  /**
   * The reader's index refers to this order, so "result" must stay at position 2 to match its
   * branch.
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
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> completeUrl = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> redirectUrl = Adapters.i.fromJson(reader, customScalarAdapters)
        // "result" is read with the non-null string adapter, unlike the other fields, which use
        // the nullable one.
        2 -> result = Adapters.a.fromJson(reader, customScalarAdapters)
        3 -> workflow = Adapters.i.fromJson(reader, customScalarAdapters)
        4 -> errorTitle = Adapters.i.fromJson(reader, customScalarAdapters)
        5 -> errorMessage = Adapters.i.fromJson(reader, customScalarAdapters)
        6 -> errorSubtitle = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws if "result" is missing; an attempt with no error fields is still valid.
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

  /**
   * Every field is written even when null, so the output always has all seven keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLatestResultQuery.LatestVerifyAttempt) {
    writer.Y("completeUrl")
    Adapters.i.toJson(writer, customScalarAdapters, value.completeUrl)

    writer.Y("redirectUrl")
    Adapters.i.toJson(writer, customScalarAdapters, value.redirectUrl)

    writer.Y("result")
    Adapters.a.toJson(writer, customScalarAdapters, value.result)

    writer.Y("workflow")
    Adapters.i.toJson(writer, customScalarAdapters, value.workflow)

    writer.Y("errorTitle")
    Adapters.i.toJson(writer, customScalarAdapters, value.errorTitle)

    writer.Y("errorMessage")
    Adapters.i.toJson(writer, customScalarAdapters, value.errorMessage)

    writer.Y("errorSubtitle")
    Adapters.i.toJson(writer, customScalarAdapters, value.errorSubtitle)
  }
}
