/*
 * Holds one bundle of assignments as immutable data classes: an id, display labels, a routing
 * sequence of nodes and a total distance in meters. The nested classes carry values only, with the
 * equality, hashing and copy members Kotlin generates.
 */
package app.graphql2

import app.graphql.input.SequenceTask

data class BundledAssignmentsAPIModel(
    val id: String,
    val labels: Labels,
    val routingSequence: RoutingSequence,
    val totalDistanceInMeters: Int
) {
    data class Earning(
        val amountMessage: String?,
        val currency: String
    )

    data class Labels(
        val acceptTimerMessage: String,
        val acceptTimerTitle: String,
        val bonusMessage: String?,
        val motivationMessage: String?,
        val canReject: Boolean,
        val earning: Earning,
        val payment: Payment,
        val rejectLimit: String,
        val rejectLimitBottom: String,
        val rejectBetween: String,
        val rejectCancel: String,
        val rejectDetails: String,
        val rejectLimitWarning: String,
        val rejectTimerLabel: String,
        val rejectTitle: String,
        val rejectTitleFull: String,
        val rejectedOrdersCount: Int,
        val rejectedOrdersLimit: Int,
        val secondsToAcceptOrder: Int
    )

    /**
     * Both coordinates are nullable, so a node may carry no position at all.
     */
    data class Location(
        val lat: Double?,
        val long: Double?
    )

    data class Node(
        val distanceInMeters: Int,
        val location: Location,
        val icon: String?,
        val name: String,
        val orderId: Int,
        val type: SequenceTask
    )

    data class Payment(
        val amountMessage: String,
        val currency: String
    )

    /**
     * A null node list differs from an empty one, so readers must check for both.
     */
    data class RoutingSequence(
        val nodes: List<Node>?
    )
}
