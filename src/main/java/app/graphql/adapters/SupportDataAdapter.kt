/*
 * Handles the root Data of CloseUserConversationMutation, whose only member, support, is an
 * optional nested object handled by SupportAdapter5.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CloseUserConversationMutation

object SupportDataAdapter : Adapter<CloseUserConversationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("support")
  
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloseUserConversationMutation.Data {
    var _support: CloseUserConversationMutation.Support? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null for support come through as null instead of being opened as
        // an object.
        0 -> _support = SupportAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here: if the support key is missing, Data is still built with support set to
    // null.
    return CloseUserConversationMutation.Data(
      support = _support
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CloseUserConversationMutation.Data
  ) {
    writer.name("support")
    SupportAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.support)
  }
}
