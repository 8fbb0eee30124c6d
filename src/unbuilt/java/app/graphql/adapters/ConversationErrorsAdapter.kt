package app.graphql.adapters

import app.graphql.CloseUserConversationMutation.CloseConversation
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object ConversationErrorsAdapter : Adapter3<CloseConversation> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloseConversation {
		var conversationId: String? = null
		var errors: List<*>? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> conversationId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
				// Each list element is parsed as an object by the message adapter; a null list is
				// accepted, but an element inside it is not wrapped as nullable.
				1 -> errors = Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter))).fromJson(reader, customScalarAdapters)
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
		Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
		writer.name("errors")
		Adapters.nullable(Adapters.list(Adapters.obj(MessageAdapter))).toJson(writer, customScalarAdapters, value.errors)
	}

	/**
	 * Index 0 maps to conversationId and 1 to errors, matching the branches in fromJson.
	 */
	private val responseNames = listOf("conversationId", "errors")
}
