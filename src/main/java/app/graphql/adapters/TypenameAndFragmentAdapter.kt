/*
 * Parses the pageInfo object of the support-complaints query, which holds __typename plus fields
 * described by a fragment. fromJson reads the object twice: first for __typename, then, after
 * rewinding, through PageInfoAdapter for the fragment's fields. toJson writes both into one flat
 * object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PageInfoAdapter
import app.graphql.SupportComplaintsQuery

object TypenameAndFragmentAdapter : Adapter<SupportComplaintsQuery.PageInfo1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportComplaintsQuery.PageInfo1 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        val pageInfoModel = PageInfoAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was not found in the first pass, the !! throws before the result is built,
        // even though the fragment has already been read.
        return SupportComplaintsQuery.PageInfo1(
                __typename = __typename!!,
                pageInfoModel = pageInfoModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportComplaintsQuery.PageInfo1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No key is written for the fragment. Its fields go straight into the same object after
        // __typename.
        PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoModel)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
