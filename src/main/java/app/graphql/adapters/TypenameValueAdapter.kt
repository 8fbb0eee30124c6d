/*
 * Converts SupportComplaintsQuery.PageInfo, which pairs a required type name with a model built by
 * PageInfoAdapter. Reading scans the same JSON object twice, so the order matters: the type name
 * is read first and the fragment second. Writing puts "__typename" first, followed by
 * PageInfoAdapter's fields in the same object with no wrapper of their own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SupportComplaintsQuery
import app.graphql2.PageInfoAdapter
import java.io.IOException

/**
 * Reads __typename, then rewinds so PageInfoAdapter reads its fields from the same object.
 */
object TypenameValueAdapter: Adapter<SupportComplaintsQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintsQuery.PageInfo {
        var __typename: String? = null
        // Keys other than "__typename" are skipped in this pass and only become visible to
        // PageInfoAdapter after the rewind.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read from the same object, starting over
        reader.rewind()
        val pageInfoModel = PageInfoAdapter.fromJson(reader, customScalarAdapters)
        // An object lacking "__typename" fails here at !!, even if PageInfoAdapter has already
        // built pageInfoModel.
        return SupportComplaintsQuery.PageInfo(__typename!!, pageInfoModel)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SupportComplaintsQuery.PageInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // PageInfoAdapter writes its own keys directly into the object the caller opened, after
        // "__typename", matching the flat layout that fromJson reads.
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoModel)
    }
}
