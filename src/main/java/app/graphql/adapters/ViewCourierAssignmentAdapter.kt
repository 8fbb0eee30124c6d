/*
 * Reads and writes the top-level data of ViewCourierAssignmentMutation. Its single required field,
 * viewCourierAssignment, is an object handled by AssignmentMutationAdapter through obj().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation

object ViewCourierAssignmentAdapter : Adapter<ViewCourierAssignmentMutation.Data> {
    private val RESPONSE_NAMES = listOf("viewCourierAssignment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Data {
        var viewCourierAssignment: ViewCourierAssignmentMutation.ViewCourierAssignment? = null
        // Reading continues while viewCourierAssignment is the next listed name, and a repeat
        // overwrites the earlier value. The first other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            viewCourierAssignment = AssignmentMutationAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // Without the viewCourierAssignment key, the !! throws a NullPointerException.
        return ViewCourierAssignmentMutation.Data(
            viewCourierAssignment = viewCourierAssignment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation.Data) {
        writer.name("viewCourierAssignment")
        AssignmentMutationAdapter.obj().toJson(writer, customScalarAdapters, value.viewCourierAssignment)
    }
}
