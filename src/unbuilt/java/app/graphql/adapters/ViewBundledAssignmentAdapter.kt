package app.graphql.adapters

import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * This wraps the one viewBundledAssignment result. The inner object is read by
 * TypedResultAdapter2.
 */
object ViewBundledAssignmentAdapter : Adapter3<BundledAssignmentsGetAndViewAssignmentMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "viewBundledAssignment"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : BundledAssignmentsGetAndViewAssignmentMutation.Data2 {
    var viewBundledAssignment: BundledAssignmentsGetAndViewAssignmentMutation.ViewBundledAssignment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag is passed to objectAdapter in both fromJson and toJson. The two calls must
        // keep the same flag.
        0 -> viewBundledAssignment = Adapters.objectAdapter(TypedResultAdapter2, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is missing, this throws, so a Data2 never holds a null viewBundledAssignment.
    return BundledAssignmentsGetAndViewAssignmentMutation.Data2(
      viewBundledAssignment = viewBundledAssignment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundledAssignmentsGetAndViewAssignmentMutation.Data2) {
    writer.name("viewBundledAssignment")
    // This uses the same objectAdapter settings as fromJson, so writing and reading the value stay
    // in step.
    Adapters.objectAdapter(TypedResultAdapter2, true).toJson(writer, customScalarAdapters, value.viewBundledAssignment)
  }
}
