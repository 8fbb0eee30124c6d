package app.graphql2

/**
 * The ViewBundledAssignmentsModel fragment model; its fields are the ones its adapters read and write.
 */
data class ViewBundledAssignmentsModel(
    val bundledAssignment: BundledAssignment,
    val errors: List<*>?
) {
}
