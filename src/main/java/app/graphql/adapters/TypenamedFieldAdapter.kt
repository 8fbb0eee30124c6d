/*
 * Reads a support complaints node made of its __typename plus a fragment whose fields
 * ComplaintAdapter parses from the very same JSON object. fromJson first scans for __typename,
 * then rewinds the reader and hands the whole object to the fragment adapter. toJson writes
 * __typename and then lets the fragment write its own fields into the same object, with no key of
 * its own.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SupportComplaintsQuery.NodeWithTypeName
import app.graphql2.ComplaintAdapter

object TypenamedFieldAdapter : Adapter<NodeWithTypeName> {

    /**
     * Only __typename is picked out in the first pass. The other keys of the object are read
     * afterwards by the fragment adapter.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeWithTypeName {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The loop above has already run to the end of the object, so the rewind must come before
        // this call, or the fragment would find no fields.
        val supportComplaintModel = ComplaintAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: if it never appeared, typename!! throws even though the fragment
        // parsed.
        return NodeWithTypeName(
            __typename = typename!!,
            supportComplaintModel
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeWithTypeName) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name call precedes this, so the fragment's fields are merged into the current object
        // next to __typename.
        ComplaintAdapter.toJson(writer, customScalarAdapters, value.supportComplaintModel)
    }

}
