package app.graphql2

/**
 * The error fragment of the GraphQL operations ({ message }), read and written by MessageAdapter.
 */
data class RefFragment(
    val message: String,
)
