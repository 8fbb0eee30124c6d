package app.graphql2

/**
 * Result of viewing bundled assignments: the assignment is required, the error list optional.
 */
data class ViewBundledAssignmentsAPIModel(
    val bundledAssignment: BundledAssignment,
    val errors: List<Error>?
) {

    data class BundledAssignment(
        val __typename: String,
        val bundledAssignmentsAPIModel: BundledAssignmentsAPIModel
    )

    data class Error(
        val __typename: String,
        val errorModel: RefFragment
    )
}
