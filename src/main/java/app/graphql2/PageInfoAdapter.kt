/*
 * Converts PageInfoModel, a pagination summary of two required flags and two optional cursors, to
 * and from JSON.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Both booleans are required, while endCursor and startCursor may be missing or null.
 */
internal object PageInfoAdapter : Adapter<PageInfoModel> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "hasPreviousPage",
            "hasNextPage",
            "endCursor",
            "startCursor",
        )

    /**
     * Fields may come in any order. For example, {"hasNextPage":true,"hasPreviousPage":false} with
     * no cursors yields hasNextPage true, hasPreviousPage false and both cursors null. If either
     * boolean is missing, the !! in the else branch throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PageInfoModel {
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null
        var endCursor: String? = null
        var startCursor: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasPreviousPage =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here. A missing key also leaves the
                // cursor null, so the two cases cannot be told apart afterwards.
                2 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PageInfoModel(
                    hasPreviousPage = hasPreviousPage!!,
                    hasNextPage = hasNextPage!!,
                    endCursor = endCursor,
                    startCursor = startCursor,
                )
            }
        }
    }

    /**
     * Always writes all four keys in this order. A null cursor is written as a JSON null, not left
     * out.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfoModel,
    ) {
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    }
}
