package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery.RefundOption
import app.graphql.BuyerOrderDetailQuery.Tag2
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object RefundInfoAdapter : Adapter3<RefundOption> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundOption {
		var description: String? = null
		var refundMethodCode: String? = null
		var tag: Tag2? = null
		while (true) {
			when (reader.selectName(responseNames)) {
				0 -> description = Adapters.optionalStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> refundMethodCode = Adapters.optionalStringAdapter.fromJson(reader, customScalarAdapters)
				// The tag object may be null or absent; both end up as a null tag rather than an
				// error.
				2 -> tag = Adapters.nullable(Adapters.obj(ThemeColorsAdapter)).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// All three fields are optional, so an empty object still yields a RefundOption with every
		// field null.
		return RefundOption(
			description = description,
			refundMethodCode = refundMethodCode,
			tag = tag
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefundOption) {
		writer.name("description")
		Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters, value.description)
		writer.name("refundMethodCode")
		Adapters.optionalStringAdapter.toJson(writer, customScalarAdapters, value.refundMethodCode)
		writer.name("tag")
		Adapters.nullable(Adapters.obj(ThemeColorsAdapter)).toJson(writer, customScalarAdapters, value.tag)
	}

	/**
	 * Order matters: selectName returns the index into this list, so 0, 1 and 2 above must keep
	 * pointing at description, refundMethodCode and tag.
	 */
	private val responseNames = listOf("description", "refundMethodCode", "tag")
}
