/*
 * Maps the header object of CancelReasonQuery, a required label and its color string, to and from
 * JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CancelReasonQuery.Header

object LabelStyleAdapter : Adapter<Header> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Header {
		var labelColor: String? = null
		var label: String? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> labelColor = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Both fields are required. If either name is missing from the object, the !! throws
		// NullPointerException instead of building a partial Header.
		return Header(
			labelColor = labelColor!!,
			label = label!!
		)
	}

	/**
	 * Writes labelColor before label, matching the order of responseNames. The caller supplies the
	 * surrounding object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Header) {
		writer.name("labelColor")
		StringAdapter.toJson(writer, customScalarAdapters, value.labelColor)
		writer.name("label")
		StringAdapter.toJson(writer, customScalarAdapters, value.label)
	}

	private val responseNames = listOf("labelColor", "label")
}
