package app.graphql.adapters

import app.graphql.BureauLogOrderPlacementEventMutation.Error
import app.graphql2.MessageAdapter
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object TypenameAdapter4 : Adapter3<Error> {

	/**
	 * Only "__typename" is read here; the loop stops at the first name outside that list, and a
	 * missing "__typename" makes the non-null assertion below throw.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
		var typename: String? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The fragment fields are read again from the start of the same object
		reader.rewind()
		// Must follow rewind, since the fragment adapter parses its own fields from the same
		// object the typename loop already walked.
		val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
		return Error(
			typename = typename!!,
			errorModel = errorModel
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
		writer.name("__typename")
		Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// No name is written before the fragment, so its fields land flat in the same object
		// beside "__typename".
		MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
	}

	private val responseNames = listOf("__typename")
}
