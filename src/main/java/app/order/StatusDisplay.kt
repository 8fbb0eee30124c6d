/*
 * Turns an order status from the GraphQL input enum into a sealed display type that carries a
 * label, so screens can branch on fewer states. The factory folds null, SUBMITTED, AUTO_ACCEPTED,
 * OFFER_PENDING and UNKNOWN__ into Other and maps every other status to its own subtype. Only some
 * subtypes have an is-property; ResponsePending, Delivering, Expired and PartiallyDelivered need
 * an explicit type check.
 */
package app.order

import app.graphql.input.OrderStatus2

sealed class StatusDisplay(val label: String) {
    /**
     * The base label always equals displayName, since each subtype passes its own displayName up.
     */
    data class Other(val displayName: String) : StatusDisplay(displayName)
    data class ResponsePending(val displayName: String) : StatusDisplay(displayName)
    data class PickingOrder(val displayName: String) : StatusDisplay(displayName)
    data class WaitingForDelivery(val displayName: String) : StatusDisplay(displayName)
    data class Delivering(val displayName: String) : StatusDisplay(displayName)
    data class DropOffArrived(val displayName: String) : StatusDisplay(displayName)
    data class Delivered(val displayName: String) : StatusDisplay(displayName)
    data class Canceled(val displayName: String) : StatusDisplay(displayName)
    data class Expired(val displayName: String) : StatusDisplay(displayName)
    data class PartiallyDelivered(val displayName: String) : StatusDisplay(displayName)
    data class Return(val displayName: String) : StatusDisplay(displayName)

    val isPickingOrder: Boolean
        get() = this is PickingOrder

    val isWaitingForDelivery: Boolean
        get() = this is WaitingForDelivery

    val isDropOffArrived: Boolean
        get() = this is DropOffArrived

    val isDelivered: Boolean
        get() = this is Delivered

    val isCanceled: Boolean
        get() = this is Canceled

    val isOther: Boolean
        get() = this is Other

    val isReturn: Boolean
        get() = this is Return

    companion object StatusDisplayFactory {
        fun create(orderStatus: OrderStatus2?, label: String)
                : StatusDisplay {
            // The when is an expression with no else branch, so it must cover every enum constant
            // plus null; adding a constant breaks compilation until it is mapped here.
            return when (orderStatus) {
                null -> Other(label)
                OrderStatus2.SUBMITTED -> Other(label)
                OrderStatus2.RESPONSE_PENDING -> ResponsePending(label)
                OrderStatus2.AUTO_ACCEPTED -> Other(label)
                OrderStatus2.PICKING_ORDER -> PickingOrder(label)
                OrderStatus2.WAITING_FOR_DELIVERY -> WaitingForDelivery(label)
                OrderStatus2.DELIVERING -> Delivering(label)
                OrderStatus2.DROPOFF_ARRIVED -> DropOffArrived(label)
                OrderStatus2.DELIVERED -> Delivered(label)
                OrderStatus2.RETURN -> Return(label)
                OrderStatus2.CANCELED -> Canceled(label)
                OrderStatus2.OFFER_PENDING -> Other(label)
                OrderStatus2.EXPIRED -> Expired(label)
                OrderStatus2.PARTIALLY_DELIVERED -> PartiallyDelivered(label)
                // Example: create(OrderStatus2.UNKNOWN__, "Pending") yields Other("Pending"),
                // whose isOther is true.
                OrderStatus2.UNKNOWN__ -> Other(label)
            }
        }
    }
}
