/*
 * Reads and writes an error of BureauLogOrderPlacementEventMutation that carries its __typename
 * plus fields handled by MessageAdapter. fromJson makes two passes over the same JSON object.
 * toJson writes the typename and then lets MessageAdapter add its fields into that same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BureauLogOrderPlacementEventMutation.Error
import app.graphql2.MessageAdapter

object TypenameAdapter4 : Adapter<Error> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
		var typename: String? = null
		// Only __typename is read on this pass, and a missing one makes the !! below throw.
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The fragment fields are read again from the start of the same object
		reader.rewind()
		val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
		return Error(
			__typename = typename!!,
			errorModel = errorModel
		)
	}

	/**
	 * No name is written before MessageAdapter's output, so its fields sit beside __typename
	 * rather than under a nested key.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
	}

	private val responseNames = listOf("__typename")
}
