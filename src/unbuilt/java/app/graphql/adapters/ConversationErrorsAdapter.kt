package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CloseUserConversationMutation
import app.graphql.CloseUserConversationMutation.CloseConversation

object ConversationErrorsAdapter : Adapter<CloseConversation> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseConversation {
		var conversationId: String? = null
		var errors: List<CloseUserConversationMutation.Error>? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> conversationId = StringAdapter.fromJson(reader, customScalarAdapters)
				// Each list element is parsed as an object by the message adapter; a null list is
				// accepted, but an element inside it is not wrapped as nullable.
				1 -> errors = MessageAdapter12.obj().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// conversationId is required and the assertion throws when it is absent, while errors may
		// be missing or null and then stays null.
		return CloseConversation(
			conversationId = conversationId!!,
			errors = errors
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CloseConversation) {
		writer.name("conversationId")
		StringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
		writer.name("errors")
		MessageAdapter12.obj().list().nullable().toJson(writer, customScalarAdapters, value.errors)
	}

	/**
	 * Index 0 maps to conversationId and 1 to errors, matching the branches in fromJson.
	 */
	private val responseNames = listOf("conversationId", "errors")
}
