package app.graphql.adapters

import app.graphql.CloseUserConversationMutation
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Maps the single "support" field of the close-conversation result to and from JSON.
 */
object SupportDataAdapter : Adapter<CloseUserConversationMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("support")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloseUserConversationMutation.Data2 {
    var _support: CloseUserConversationMutation.Support? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The field may be JSON null, so the nested object is wrapped in nullable; an absent key
        // also leaves it null.
        0 -> _support = nullable(obj(SupportAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CloseUserConversationMutation.Data2(
      support = _support
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CloseUserConversationMutation.Data2
  ) {
    // The key is always written, with an explicit null when support is null.
    writer.name("support")
    nullable(obj(SupportAdapter)).toJson(writer, customScalarAdapters, value.support)
  }
}
