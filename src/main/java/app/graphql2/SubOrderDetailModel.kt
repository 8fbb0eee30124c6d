/*
 * Immutable nested data classes describe one sub-order's detail response: an optional order with
 * an id, a status, screen labels and optional details. The details hold display flags, buyer,
 * address, confirmation images, non-null dropoff coordinates and an optional stacked link. That
 * link runs from the stacked item to its parent order, then to that order's stacked node list,
 * where each node holds a sub-order with its own status and dropoff coordinates.
 */
package app.graphql2

import app.graphql.input.OrderStatus2

data class SubOrderDetailModel(
    val order: Order2?,
) {
    /**
     * The printed prefix differs from the class name. The order text comes from Order2.toString.
     */
    override fun toString(): String {
        return "LaaSSubOrderDetailApiModel(order=${order})"
    }

    data class Order2(
        val id: String,
        val status: OrderStatus2,
        val screenLabels: ScreenLabels,
        val details: Details?,
    ) {
        /**
         * This prints as "Order(...)". Details has no override, so its generated toString lists
         * all of its fields.
         */
        override fun toString(): String {
            return "Order(id=${id}, status=${status}, screenLabels=$screenLabels, details=$details)"
        }
    }

    data class Details(
        val menuOptions: List<MenuOption>?,
        val nextAction: String?,
        val nextActionEnabled: Boolean,
        val showWhatsAppButton: Boolean,
        val navigationEnabled: Boolean,
        val description: String?,
        val isLaas: Boolean,
        val laasOrderDetail: LaasOrderDetail?,
        val buyer: Buyer?,
        val dropoffAddress: String?,
        val dropoffLocation: DropoffLocation,
        val pickupConfirmationImages: List<PickupConfirmationImage>?,
        val dropoffConfirmationImages: List<DropoffConfirmationImage>?,
        val stacked: Stacked?,
    )

    data class DropoffLocation(
        val lat: Double,
        val long: Double,
    ) {
        override fun toString(): String {
            return "DropoffLocation(lat=${lat}, long=${long})"
        }
    }

    data class Stacked(
        val item: Item?,
    )

    data class ScreenLabels(
        val orderStatus: String,
        val orderDetails: OrderDetails?,
    )

    data class LaasOrderDetail(
        val partnerOrderId: String?,
    )

    data class MenuOption(
        val id: String?,
        val title: String?,
    )

    data class DropoffConfirmationImage(
        val caption: String?,
        val note: String?,
        val path: String?,
    )

    data class PickupConfirmationImage(
        val caption: String?,
        val note: String?,
        val path: String?,
    )

    data class Buyer(
        val fullName: String,
    )

    data class Item(
        val id: String,
        val parentOrder: ParentOrder,
    )

    data class ParentOrder(
        val details: Details1?,
    )

    data class Details1(
        val stacked: Stacked1?,
    )

    data class Stacked1(
        val items: Items,
    )

    /**
     * Both the list and its entries are nullable, so readers must null-check each level before
     * reaching a node's sub-order.
     */
    data class Items(
        val nodes: List<Node?>?,
    )

    data class Node(
        val subOrder: SubOrder,
    )

    data class SubOrder(
        val id: String,
        val status: OrderStatus2,
        val details: Details2?,
    )

    data class Details2(
        val dropoffLocation: DropoffLocation1,
    )

    data class OrderDetails(
        val nextAction: NextAction,
    )

    data class NextAction(
        val label: String,
        val description: String,
    )

    /**
     * This has the same fields as DropoffLocation but is a separate type, so the generated equals
     * never matches an instance of one against the other.
     */
    data class DropoffLocation1(
        val lat: Double,
        val long: Double,
    ) {
        override fun toString(): String {
            return "DropoffLocation1(lat=${lat}, long=${long})"
        }
    }


}
