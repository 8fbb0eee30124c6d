package app.graphql.adapters

import app.graphql.CancelReasonQuery.Header
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object LabelStyleAdapter : Adapter3<Header> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Header {
		var labelColor: String? = null
		var label: String? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> labelColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
				1 -> label = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Both fields are required; if either name is missing from the object, the assertion
		// throws a NullPointerException instead of building a partial Header.
		return Header(
			labelColor = labelColor!!,
			label = label!!
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Header) {
		writer.name("labelColor")
		Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.labelColor)
		writer.name("label")
		Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.label)
	}

	/**
	 * Indices 0 and 1 in fromJson are positions in this list, so labelColor must stay first and
	 * label second.
	 */
	private val responseNames = listOf("labelColor", "label")
}
