/*
 * Models a nested result of stacked items: labels plus a counted, possibly null list of nodes,
 * each leading down to a dropoff point with lat and long. Reaching a coordinate means checking for
 * null at stacked, at nodes, at each node and at details.
 */
package app.graphql2

data class StackedItems(
    val stacked: Stacked?
) {
    data class Stacked(
        val labels: Labels,
        val items: Items
    )

    data class Labels(
        val dropoffsTitle: String,
        val dropoffsDescription: String,
        val dropoffsPointLabel: String,
        val orderDescription: String,
    )

    data class Items(
        val totalCount: Int,
        val nodes: List<Node?>?
    )

    data class Node(
        val subOrder: SubOrder
    )

    data class SubOrder(
        val details: Details?
    )

    data class Details(
        val dropoffLocation: DropoffLocation
    )

    data class DropoffLocation(
        val lat: Double,
        val long: Double
    )
}
