/*
 * Converts ServiceReviewsQuery's page-info object between JSON and PageInfo. The object is a
 * cursor string plus a hasNextPage flag, read in any key order and written back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ServiceReviewsQuery

object PageInfoAdapter : Adapter<ServiceReviewsQuery.PageInfo> {
    /**
     * endCursor is index 0 and hasNextPage is index 1 in the when below, so reordering this list
     * means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceReviewsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null for endCursor is accepted and stored as null.
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hasNextPage is required. If its key never appears, the !! throws, whereas a missing
        // endCursor just stays null.
        return ServiceReviewsQuery.PageInfo(
          endCursor = endCursor,
          hasNextPage = hasNextPage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceReviewsQuery.PageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        // hasNextPage is written as a plain boolean, so it cannot be null on output.
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
