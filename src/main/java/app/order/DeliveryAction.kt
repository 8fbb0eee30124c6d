/*
 * Models the next delivery action for an order as a sealed hierarchy, each subtype carrying the
 * raw action constant, a display label and an optional description. The companion factory maps an
 * action string to its subtype and yields null for any unrecognised string. The is-properties let
 * callers branch without type checks, and ConfirmPickUp and DELIVER also hold confirmation data
 * that starts null and is assigned after creation.
 */
package app.order

sealed class DeliveryAction(val constantString: String,
                            val actionLabel: String,
                            val actionDescription: String?) {

    /**
     * Each subtype restates the base fields as its own constructor properties, so data-class
     * equality, hashCode and copy cover them.
     */
    data class StartDelivering(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description)

    data class ArrivedToDropOff(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description)

    data class ConfirmPickUp(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description) {
        /**
         * Declared in the body, so data-class equals, hashCode and copy ignore it.
         */
        var items: List<ConfirmActionDependency>? = null
    }

    data class DELIVER(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description) {
        /**
         * Like items above, this is left out of equals and copy.
         */
        var dependency: ConfirmActionDependency? = null
    }

    data class NavigateToDropOff(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description)

    data class NavigateToPickUp(val constant: String, val label: String, val description: String?) :
        DeliveryAction(constant, label, description)

    val isNavigateToPickUp: Boolean
        get() = this is NavigateToPickUp

    val isNavigateToDropOff: Boolean
        get() = this is NavigateToDropOff

    val isStartDelivering: Boolean
        get() = this is StartDelivering

    val isConfirmPickUp: Boolean
        get() = this is ConfirmPickUp

    val isDeliver: Boolean
        get() = this is DELIVER

    companion object DeliveryActionFactory {
        /**
         * Matching is exact and case-sensitive: "confirm_pickup" gives a ConfirmPickUp whose
         * constantString is "confirm_pickup", while "Confirm_Pickup" returns null.
         */
        fun create(nextAction: String, label: String, description: String?): DeliveryAction? {
            return when (nextAction) {
                "navigate_to_pickup" -> NavigateToPickUp(nextAction, label, description)
                "navigate_to_dropoff" -> NavigateToDropOff(nextAction, label, description)
                "start_delivery" -> StartDelivering(nextAction, label, description)
                "courier_arrived" -> ArrivedToDropOff(nextAction, label, description)
                "confirm_pickup" -> ConfirmPickUp(nextAction, label, description)
                "order_deliver" -> DELIVER(nextAction, label, description)
                else -> null
            }
        }
    }
}
