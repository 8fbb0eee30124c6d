package app.graphql.adapters

import app.graphql.CashbackCardsQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Pagination info: hasNextPage is required, while endCursor may be null or absent.
 */
object PageInfoAdapter2 : Adapter<CashbackCardsQuery.PageInfo> {

    private val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CashbackCardsQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        // Case 0 is hasNextPage and case 1 is endCursor, matching their positions in
        // RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without hasNextPage throws a NullPointerException; a missing endCursor is
        // simply null.
        return CashbackCardsQuery.PageInfo(
            hasNextPage = hasNextPage!!,
            endCursor = endCursor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CashbackCardsQuery.PageInfo
    ) {
        writer.name("hasNextPage")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("endCursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
