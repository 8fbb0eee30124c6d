/*
 * Writes the conversationId variable of CloseUserConversationMutation as one string field, and
 * rejects any attempt to read one back by throwing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CloseUserConversationMutation

object ConversationIdAdapter : Adapter<CloseUserConversationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseUserConversationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CloseUserConversationMutation) {
    // Only the name and value pair is written here; the surrounding object braces come from the
    // code that calls this adapter.
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
  }
}
