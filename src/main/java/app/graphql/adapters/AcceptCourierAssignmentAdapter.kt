/*
 * Converts the data of the accept-courier-assignment mutation between JSON and
 * AcceptCourierAssignmentMutation.Data: fromJson reads the single "acceptCourierAssignment" field
 * through MutationErrorsAdapter2 wrapped by obj(), and toJson writes it back the same way.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AcceptCourierAssignmentMutation
import java.io.IOException

object AcceptCourierAssignmentAdapter : Adapter<AcceptCourierAssignmentMutation.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCourierAssignmentMutation.Data {
        // Stays null until the key is read; if the object ends without it, or holds an explicit
        // null, the !! in the return throws NullPointerException.
        var acceptCourierAssignment: AcceptCourierAssignmentMutation.AcceptCourierAssignment? = null
        while (true) {
            // Any branch other than index 0 means no further listed name remains, so the loop ends
            // there by returning.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    acceptCourierAssignment = MutationErrorsAdapter2.obj().fromJson(reader, customScalarAdapters)
                }
                else -> {
                    return AcceptCourierAssignmentMutation.Data(
                        acceptCourierAssignment = acceptCourierAssignment!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptCourierAssignmentMutation.Data) {
        writer.name("acceptCourierAssignment")
        // object
        MutationErrorsAdapter2.obj().toJson(writer, customScalarAdapters, value.acceptCourierAssignment)
    }

    private val RESPONSE_NAMES = listOf("acceptCourierAssignment")
}
