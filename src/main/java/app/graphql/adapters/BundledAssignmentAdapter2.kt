/*
 * Converts the bundled assignment query's top-level data between JSON and its Kotlin model. Its
 * one nullable field, bundledAssignment, is handed to TypenameResultAdapter as an object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsGetAssignmentQuery

object BundledAssignmentAdapter2 : Adapter<BundledAssignmentsGetAssignmentQuery.Data> {
    /**
     * selectName returns a matched name's index in this list, and that index picks the branch
     * below.
     */
    private val RESPONSE_NAMES = listOf("bundledAssignment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsGetAssignmentQuery.Data {
        var bundledAssignment: BundledAssignmentsGetAssignmentQuery.BundledAssignment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole object first, so the inner adapter can rewind and
                // read it again.
                0 -> bundledAssignment = TypenameResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, bundledAssignment stays null, which the nullable field
        // accepts.
        return BundledAssignmentsGetAssignmentQuery.Data(
                bundledAssignment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAssignmentQuery.Data) {
        writer.name("bundledAssignment")
        // The key is written even when the value is null, as JSON null.
        TypenameResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bundledAssignment)    }
}
