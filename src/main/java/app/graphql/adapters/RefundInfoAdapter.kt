/*
 * Converts one refund option of BuyerOrderDetailQuery between JSON and RefundOption. Description
 * and refundMethodCode are plain nullable strings. The tag object is passed to ThemeColorsAdapter
 * through the obj and nullable wrappers, so a JSON null tag becomes a null Tag. Both directions
 * use the same three names in the same order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery.RefundOption
import app.graphql.BuyerOrderDetailQuery.Tag

object RefundInfoAdapter : Adapter<RefundOption> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundOption {
		var description: String? = null
		var refundMethodCode: String? = null
		var tag: Tag? = null
		while (true) {
			// Indices 0 to 2 follow responseNames, and any other result ends the loop.
			when (reader.selectName(responseNames)) {
				0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> refundMethodCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				2 -> tag = ThemeColorsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// No field is required, so an empty object yields a RefundOption with all three properties
		// null.
		return RefundOption(
			description = description,
			refundMethodCode = refundMethodCode,
			tag = tag
		)
	}

	/**
	 * Every field is written even when null, so the output always has all three keys.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundOption) {
		writer.name("description")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
		writer.name("refundMethodCode")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.refundMethodCode)
		writer.name("tag")
		ThemeColorsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
	}

	private val responseNames = listOf("description", "refundMethodCode", "tag")
}
