/*
 * Converts the createGuestConversation response object to and from
 * CreateGuestConversationMutation.Support. The nested value goes to ConversationErrorsAdapter2
 * wrapped by obj(), which opens and closes the nested JSON object around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestConversationMutation

object CreateGuestConversationAdapter : Adapter<CreateGuestConversationMutation.Support> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation.Support {
    var createGuestConversation: CreateGuestConversationMutation.CreateGuestConversation? = null
    while (true) {
      // Index 0 is the only handled name; any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createGuestConversation =
            ConversationErrorsAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws if the key never appeared, so a response missing createGuestConversation fails
    // here rather than yielding a null field.
    return CreateGuestConversationMutation.Support(
      createGuestConversation = createGuestConversation!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateGuestConversationMutation.Support
  ) {
    writer.name("createGuestConversation")
    ConversationErrorsAdapter2.obj().toJson(writer, customScalarAdapters,
        value.createGuestConversation)
  }

  private val RESPONSE_NAMES: List<String> = listOf("createGuestConversation")
}
