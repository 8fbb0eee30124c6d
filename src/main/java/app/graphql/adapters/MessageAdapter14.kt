/*
 * Reads and writes the error object of the subscription payment update mutation, which consists of
 * one required message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateSubscriptionPaymentMutation.Error

object MessageAdapter14 : Adapter<Error> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
    var message: String? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Without a message field in the response, message!! throws NullPointerException, so every
    // Error built here has a message.
    return Error(
      message = message!!
    )
  }

  /**
   * Writes the name and value only; the caller opens the enclosing JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
