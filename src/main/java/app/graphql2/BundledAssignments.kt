package app.graphql2

/**
 * The BundledAssignments fragment model; its fields are the ones its adapters read and write.
 */
data class BundledAssignments(
    val id: String,
    val labels: Labels,
    val routingSequence: RoutingSequence,
    val totalDistanceInMeters: Int
) {
    data class Payment(
        val amountMessage: String,
        val currency: String
    )

    data class RouteNode(
        val distanceInMeters: Int,
        val location: Location2,
        val icon: String?,
        val name: String,
        val orderId: Int,
        val type: SequenceTask
    )

    data class RoutingSequence(
        val nodes: List<DeliveryOptionResponse?>?
    )

}
