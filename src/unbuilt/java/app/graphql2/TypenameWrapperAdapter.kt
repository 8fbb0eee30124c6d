/*
 * Builds AcceptBundledAssignmentsApiModel.AssignmentError from an object by reading its __typename
 * and then rewinding so MessageAdapter can parse the same object into errorModel. The reader must
 * therefore support rewind. toJson writes __typename and lets MessageAdapter add its fields to the
 * object the caller opened.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameWrapperAdapter : Adapter<AcceptBundledAssignmentsApiModel.AssignmentError> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptBundledAssignmentsApiModel.AssignmentError {
        var typename: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
        // If the object had no __typename, the !! throws NullPointerException after MessageAdapter
        // has already read the object.
        return AcceptBundledAssignmentsApiModel.AssignmentError(typename!!, errorModel)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptBundledAssignmentsApiModel.AssignmentError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
    }
}
