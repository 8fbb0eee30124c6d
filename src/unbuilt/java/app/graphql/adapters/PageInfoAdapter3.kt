package app.graphql.adapters

import app.graphql.CashbackCardsQuery
import ha.Adapter3
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Cursor page info: hasNextPage is required, endCursor may be null.
 */
object PageInfoAdapter3 : Adapter3<CashbackCardsQuery.PageInfo> {
    private val FIELD_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // BooleanAdapter is non-nullable, so a JSON null for hasNextPage fails here.
                0 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null endCursor is allowed, for example on an empty page where hasNextPage is false.
        return CashbackCardsQuery.PageInfo(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCardsQuery.PageInfo) {
        writer.name("hasNextPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("endCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
