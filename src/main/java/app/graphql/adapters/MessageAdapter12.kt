/*
 * Converts one error entry of the closeUserConversation mutation, which holds a single required
 * message string, between JSON and CloseUserConversationMutation.Error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CloseUserConversationMutation

object MessageAdapter12 : Adapter<CloseUserConversationMutation.Error> {
  private val RESPONSE_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseUserConversationMutation.Error {
    var message: String? = null
    while (true) {
      // Only the message key is matched, and reading ends as soon as selectName returns any other
      // index.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // message is required, so an error object without it fails the !! here.
    return CloseUserConversationMutation.Error(
      message = message!!
    )
  }

  /**
   * Writes the single message pair; the enclosing object is not opened or closed here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CloseUserConversationMutation.Error) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
