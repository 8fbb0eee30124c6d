/*
 * Converts the data object of BundledAssignmentsGetAndViewAssignmentMutation, handing its single
 * required field to TypedResultAdapter2 through a buffered object wrapper.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
object ViewBundledAssignmentAdapter : Adapter<BundledAssignmentsGetAndViewAssignmentMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "viewBundledAssignment"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : BundledAssignmentsGetAndViewAssignmentMutation.Data {
    var viewBundledAssignment: BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object in memory. An inner adapter needs this if it rewinds
        // the reader to read fields a second time, as the typename adapters in this package do.
        0 -> viewBundledAssignment = TypedResultAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If viewBundledAssignment was missing or null, !! throws NullPointerException.
    return BundledAssignmentsGetAndViewAssignmentMutation.Data(
      viewBundledAssignment = viewBundledAssignment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAndViewAssignmentMutation.Data) {
    writer.name("viewBundledAssignment")
    // toJson passes the same true flag, so both directions use one wrapper configuration.
    TypedResultAdapter2.obj(true).toJson(writer, customScalarAdapters, value.viewBundledAssignment)
  }
}
