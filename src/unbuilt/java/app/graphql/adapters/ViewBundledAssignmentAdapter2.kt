package app.graphql.adapters

import app.graphql.BundledAssignmentsViewAssignmentMutation

object ViewBundledAssignmentAdapter2 : ha.b_2<BundledAssignmentsViewAssignmentMutation.Data2> {
  private val FIELD_NAMES = listOf("viewBundledAssignment")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): BundledAssignmentsViewAssignmentMutation.Data2 {
    // The single field is required, so a response without viewBundledAssignment fails with a
    // NullPointerException.
    var viewBundledAssignment: BundledAssignmentsViewAssignmentMutation.ViewBundledAssignment? =
        null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Nested objects are decoded by ErrorsAdapter6; when the field repeats, the last value
        // wins.
        0 -> viewBundledAssignment = ha.d_2.d(ErrorsAdapter6, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return BundledAssignmentsViewAssignmentMutation.Data2(
        viewBundledAssignment = viewBundledAssignment!!
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: BundledAssignmentsViewAssignmentMutation.Data2) {
    writer.Y("viewBundledAssignment")
    ha.d_2.d(ErrorsAdapter6, false, 1, null).b(writer, customScalarAdapters, value.viewBundledAssignment)
  }
}
