/*
 * Converts the single createIntercomConversation field of the mutation's response data between
 * JSON and CreateIntercomConversationMutation.Data, handing the nested object to
 * ConversationAdapter through obj(). Neither method opens or closes the enclosing JSON object, so
 * the caller must do that.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.CreateIntercomConversationMutation
import java.io.IOException

/**
 * Data adapter for [CreateIntercomConversationMutation.Data].
 */
object CreateIntercomConversationAdapter : Adapter<CreateIntercomConversationMutation.Data> {
  private val RESPONSE_KEYS = listOf("createIntercomConversation")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateIntercomConversationMutation.Data {
    var createIntercomConversation: CreateIntercomConversationMutation.CreateIntercomConversation?
        = null
    // Reads fields until selectName yields an index other than 0, which ends the loop. A repeated
    // key simply overwrites the earlier value.
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> createIntercomConversation = ConversationAdapter.obj()
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The field is required. If the key never appeared, the !! throws a NullPointerException
    // instead of returning partial data.
    return CreateIntercomConversationMutation.Data(createIntercomConversation = createIntercomConversation!!)
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateIntercomConversationMutation.Data
  ) {
    writer.name("createIntercomConversation")
    ConversationAdapter.obj().toJson(writer, customScalarAdapters, value.createIntercomConversation)
  }
}
