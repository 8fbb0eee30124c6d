package app.graphql2

/**
 * The NotificationStatusModel fragment model; its fields are the ones its adapters read and write.
 */
data class NotificationStatusModel(
    val code: Int?,
    val errors: List<Error>?,
    val showPreIssueOfferModal: Boolean?,
    val modalLabels: List<String>?,
    val message: String?,
    val me: Me?
) {
    data class Me(
        val courier: Courier?
    )

    data class Courier(
        val settings: Settings2
    )

    data class Error(
        val __typename: String,
        val errorModel: RefFragment
    )

    data class Node(
        val identifier: String,
        val value: String
    )

    data class Settings2(
        val nodes: List<Node?>?
    )

}
