/*
 * Reads and writes CashbackCardsQuery.PageInfo, which has a required hasNextPage flag and an
 * optional endCursor string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCardsQuery

object PageInfoAdapter2 : Adapter<CashbackCardsQuery.PageInfo> {

    /**
     * selectName returns 0 for hasNextPage and 1 for endCursor, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CashbackCardsQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // endCursor uses NullableStringAdapter, so a JSON null here is kept as null.
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // hasNextPage must be present. A page object with only endCursor leaves hasNextPage null,
        // and the !! then throws a NullPointerException; a missing endCursor is simply null.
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
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("endCursor")
        // The same nullable adapter writes JSON null when endCursor is null, so the output
        // round-trips through fromJson.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
