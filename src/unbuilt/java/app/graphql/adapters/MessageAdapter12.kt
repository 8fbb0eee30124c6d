package app.graphql.adapters

import app.graphql.CloseUserConversationMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object MessageAdapter12 : Adapter<CloseUserConversationMutation.Error> {
  private val RESPONSE_NAMES = listOf("message")

  /**
   * The single field message is required; a response without it throws at the !! below.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseUserConversationMutation.Error {
    var message: String? = null
    while (true) {
      // Any index other than 0 stops the loop, so only the message key is consumed.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CloseUserConversationMutation.Error(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CloseUserConversationMutation.Error) {
    writer.name("message")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
