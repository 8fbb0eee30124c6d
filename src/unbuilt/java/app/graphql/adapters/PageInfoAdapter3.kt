/*
 * Maps the paging info of the cashback cards query, a required hasNextPage flag and an optional
 * endCursor string, to and from CashbackCardsQuery.PageInfo.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackCardsQuery

object PageInfoAdapter3 : Adapter<CashbackCardsQuery.PageInfo> {
    private val FIELD_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashbackCardsQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hasNextPage must be present and non-null, while endCursor may be missing or null.
        // {"hasNextPage": false} gives hasNextPage false and endCursor null, but {"endCursor":
        // "c"} throws at the !!.
        return CashbackCardsQuery.PageInfo(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    /**
     * endCursor is always written, as JSON null when it has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashbackCardsQuery.PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
