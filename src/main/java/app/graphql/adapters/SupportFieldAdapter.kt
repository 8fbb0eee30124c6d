/*
 * Turns CreateGuestConversationMutation.Data, which holds a single optional support object, into
 * JSON and back. The object is delegated to CreateGuestConversationAdapter through obj() and
 * nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CreateGuestConversationMutation

object SupportFieldAdapter : Adapter<CreateGuestConversationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("support")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateGuestConversationMutation.Data {
    var support: CreateGuestConversationMutation.Support? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null gives a null support through nullable(), and a missing key leaves the
        // initial null, so Data is built without error in both cases.
        0 -> support = CreateGuestConversationAdapter.obj().nullable().fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          return CreateGuestConversationMutation.Data(
              support = support
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateGuestConversationMutation.Data,
  ) {
    // A null support is written as an explicit null under the support key.
    writer.name("support")
    CreateGuestConversationAdapter.obj().nullable().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.support)
  }
}
