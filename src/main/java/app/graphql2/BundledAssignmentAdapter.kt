/*
 * Converts a bundled-assignment result between JSON and
 * ViewBundledAssignmentsAPIModel.BundledAssignment. It reads __typename itself and hands the same
 * object to StopAdapter for the remaining fields. fromJson scans the object twice, so the reader
 * must support rewind. toJson writes into an object that the caller has already opened.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object BundledAssignmentAdapter : Adapter<ViewBundledAssignmentsAPIModel.BundledAssignment> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewBundledAssignmentsAPIModel.BundledAssignment {
        var typename: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding lets StopAdapter read the object again from its first field, so fields that
        // come after __typename are not lost.
        reader.rewind()
        val bundledAssignmentsAPIModel = StopAdapter.fromJson(reader, customScalarAdapters)
        return ViewBundledAssignmentsAPIModel.BundledAssignment(typename!!, bundledAssignmentsAPIModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewBundledAssignmentsAPIModel.BundledAssignment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StopAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentsAPIModel)
    }
}
