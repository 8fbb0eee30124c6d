/*
 * Converts the PageInfo object of CashbackDebitCardTransactionsQuery: a required hasNextPage flag
 * and an optional endCursor string.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CashbackDebitCardTransactionsQuery.PageInfo

internal object PageInfoAdapter4 : Adapter<PageInfo> {
    /**
     * hasNextPage is index 0 and endCursor is index 1 in the when below.
     */
    private val FIELD_NAMES = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // endCursor goes through NullableStringAdapter, so a JSON null and an absent name
                // both leave it null.
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only hasNextPage is forced with !!. JSON without it throws NullPointerException, while a
        // null endCursor is kept as null.
        return PageInfo(hasNextPage!!, endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
