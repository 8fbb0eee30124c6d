/*
 * Holds a city zone with its starting points, whose node list may be null.
 */
package app.graphql2

data class CityZoneModel(
    val id: String,
    val name: String,
    val startingPoints: StartingPoints
) {
    data class StartingPoints(
        val nodes: List<Node>?
    )
    data class Node(
        val __typename: String,
        val startingPointModel: StartingPointModel
    )
}
