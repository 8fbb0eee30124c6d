/*
 * Decodes BundledAssignmentsGetAssignmentQuery.BundledAssignment in two passes: it first reads
 * __typename from the object, then rewinds the reader and lets StopAdapter decode the same object
 * as the bundledAssignmentsAPIModel fragment. toJson writes __typename, followed by the fields
 * StopAdapter writes into the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsGetAssignmentQuery
import app.graphql2.StopAdapter
import java.io.IOException

object TypenameResultAdapter : Adapter<BundledAssignmentsGetAssignmentQuery.BundledAssignment> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsGetAssignmentQuery.BundledAssignment {
        var typename: String? = null
        while (true) {
            // Keys other than "__typename" are passed over in this pass; the loop breaks as soon
            // as no further listed name remains.
            when (reader.selectName(RESPONSE_NAMES)) {
                // builtin
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the start of the same object again
        reader.rewind()

        // The rewind has to come first: without it StopAdapter would start at the end of the
        // object and see none of its fields.
        val __bundledAssignmentsAPIModel = StopAdapter.fromJson(reader, customScalarAdapters)
        return BundledAssignmentsGetAssignmentQuery.BundledAssignment(
            __typename = typename!!,
            bundledAssignmentsAPIModel = __bundledAssignmentsAPIModel
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAssignmentQuery.BundledAssignment) {
        writer.name("__typename")
        // builtin
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StopAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentsAPIModel)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
