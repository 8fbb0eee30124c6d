/*
 * Decoded result of accepting bundled assignments: the courier's active delivery count and
 * optional typed errors, each carrying a fragment.
 */
package app.graphql2

data class AcceptBundledAssignmentsAPIModel(
  val bundledAssignment: BundledAssignment,
  val errors: List<Error>?
) {

  data class BundledAssignment(
    val courier: Courier
  )

  data class Courier(
    val activeDeliveryCount: Int
  )

  data class Error(
    val __typename: String,
    val errorModel: RefFragment
  )
}
