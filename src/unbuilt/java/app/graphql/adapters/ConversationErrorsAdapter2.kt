package app.graphql.adapters

import app.graphql.CreateGuestConversationMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ConversationErrorsAdapter2 : Adapter<CreateGuestConversationMutation.CreateGuestConversation> {
  private val RESPONSE_NAMES = listOf("conversationId", "errors")

  /**
   * Both fields are optional, so a response may carry a conversationId, errors, both or neither.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGuestConversationMutation.CreateGuestConversation {
    var conversationId: String? = null
    var errors: List<CreateGuestConversationMutation.Error1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A null errors value stays null and is not turned into an empty list; check for null
        // before counting errors.
        1 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(ErrorMessageAdapter6))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateGuestConversationMutation.CreateGuestConversation(
      conversationId = conversationId,
      errors = errors
    )
  }

  /**
   * Null fields are written out as JSON null rather than skipped, keeping the shape fromJson
   * expects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGuestConversationMutation.CreateGuestConversation) {
    writer.name("conversationId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
    writer.name("errors")
    Adapters.nullable(Adapters.list(Adapters.obj(ErrorMessageAdapter6))).toJson(writer, customScalarAdapters, value.errors)
  }
}
