/*
 * Holds a notification-status update result in which every top-level field is nullable, and
 * courier settings form a nullable list of identifier and value nodes.
 */
package app.graphql2

data class UpdateNotificationStatusAPIModel(
    val code: Int?,
    val errors: List<Error>?,
    val showPreIssueOfferModal: Boolean?,
    val modalLabels: List<String >?,
    val message: String?,
    val me: Me?,
) {
    data class Error(val __typename: String, val errorModel: RefFragment)
    data class Me(val courier: Courier?)
    data class Courier(val settings: Settings)
    data class Settings(val nodes: List<Node?>?)
    data class Node(val identifier: String, val value: String)
}
