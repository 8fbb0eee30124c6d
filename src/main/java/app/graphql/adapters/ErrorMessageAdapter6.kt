/*
 * Reads and writes the error object of CreateGuestConversationMutation, which carries one required
 * message string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateGuestConversationMutation

object ErrorMessageAdapter6 : Adapter<CreateGuestConversationMutation.Error> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation.Error {
    var message: String? = null

    // Each pass reads one key: index 0 stores the message, and any other result from selectName
    // ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no message key was read, message is still null and !! throws a NullPointerException
    // instead of returning an Error.
    return CreateGuestConversationMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGuestConversationMutation.Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

}
