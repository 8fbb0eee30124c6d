/*
 * Converts the createGuestConversation result between JSON and its Kotlin form. The result holds
 * an optional conversationId and an optional list of error objects, and ErrorMessageAdapter6
 * handles each error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestConversationMutation

object ConversationErrorsAdapter2 : Adapter<CreateGuestConversationMutation.CreateGuestConversation> {
  private val RESPONSE_NAMES = listOf("conversationId", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation.CreateGuestConversation {
    var conversationId: String? = null
    // errors stays null when the key is missing or JSON null, while an empty array gives an empty
    // list, so null and empty stay distinct.
    var errors: List<CreateGuestConversationMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The wrappers apply from the outside in: nullable() accepts a JSON null for the whole
        // list, list() reads the array, and obj() reads each element object through
        // ErrorMessageAdapter6.
        1 -> errors = ErrorMessageAdapter6.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateGuestConversationMutation.CreateGuestConversation(
      conversationId = conversationId,
      errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGuestConversationMutation.CreateGuestConversation) {
    writer.name("conversationId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
    writer.name("errors")
    // Writing uses the same wrapper chain, so a null list is written as JSON null and any other
    // list as an array of objects.
    ErrorMessageAdapter6.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
