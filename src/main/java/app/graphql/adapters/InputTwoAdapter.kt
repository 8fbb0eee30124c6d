/*
 * Writes the variables of ViewCourierAssignmentMutation as one "input" field, whose object form
 * comes from AssignmentSourceInputAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation
import app.graphql.adapter.AssignmentSourceInputAdapter

object InputTwoAdapter : Adapter<ViewCourierAssignmentMutation> {
    /**
     * Reading is unsupported: error() throws IllegalStateException carrying this message.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation = error("Input type used in output position")

    /**
     * obj() wraps the input adapter so its fields sit inside their own JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewCourierAssignmentMutation) {
        writer.name("input")
        AssignmentSourceInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
