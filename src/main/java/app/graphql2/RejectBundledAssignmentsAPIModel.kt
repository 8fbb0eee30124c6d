/*
 * Result model whose optional errors list pairs each __typename with a RefFragment.
 */
package app.graphql2

data class RejectBundledAssignmentsAPIModel(
    val errors: List<Error>?
) {

    data class Error(
        val __typename: String,
        val errorModel: RefFragment
    )
}
