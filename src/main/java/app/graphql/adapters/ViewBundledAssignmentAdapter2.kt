/*
 * Converts the Data object of BundledAssignmentsViewAssignmentMutation, whose single required
 * field, viewBundledAssignment, is handed to ErrorsAdapter6 through obj() for both reading and
 * writing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsViewAssignmentMutation

object ViewBundledAssignmentAdapter2 : Adapter<BundledAssignmentsViewAssignmentMutation.Data> {
  private val FIELD_NAMES = listOf("viewBundledAssignment")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundledAssignmentsViewAssignmentMutation.Data {
    // The value is held as nullable only while scanning; null here after the loop means the key
    // was absent.
    var viewBundledAssignment: BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment? =
        null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> viewBundledAssignment = ErrorsAdapter6.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! turns that absence into a thrown exception, so callers never receive a Data with this
    // field unset; a repeated key keeps the last value read.
    return BundledAssignmentsViewAssignmentMutation.Data(
        viewBundledAssignment = viewBundledAssignment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsViewAssignmentMutation.Data) {
    writer.name("viewBundledAssignment")
    ErrorsAdapter6.obj().toJson(writer, customScalarAdapters, value.viewBundledAssignment)
  }
}
