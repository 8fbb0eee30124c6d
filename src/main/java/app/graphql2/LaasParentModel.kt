package app.graphql2

import app.graphql.input.OrderStatus2

/**
 * Holds one parent order and its display labels; each stacked sub-order is reached through
 * order.details.stacked.items.nodes, so a null at any step of that chain means no sub-orders to
 * show.
 */
data class LaasParentModel(
  val labels: Labels,
  val order: Order1?,
) {

  data class Details(
    val menuOptions: List<MenuOption>?,
    val nextAction: String?,
    val nextActionEnabled: Boolean,
    val navigationEnabled: Boolean,
    val isLaas: Boolean,
    val laasOrderDetail: LaasOrderDetail?,
    val pickupAddress: String?,
    val pickupLocation: PickupLocation,
    val stacked: Stacked?,
    val shop: Shop,
  )

  data class Details1(
    val description: String?,
    val dropoffLocation: DropoffLocation,
    val laasOrderDetail: LaasOrderDetail1?,
  )

  data class DropoffLocation(
    val lat: Double,
    val long: Double,
  )

  /**
   * totalCount is kept apart from nodes, so it may exceed nodes.size or stand when nodes is null.
   */
  data class Items(
    val totalCount: Int,
    val nodes: List<Node?>?,
  )

  data class LaasOrderDetail1(
    val partnerOrderId: String?,
  )

  data class LaasOrderDetail(
    val shopName: String,
  )

  data class Labels1(
    val dropoffsTitle: String,
    val dropoffsDescription: String,
    val dropoffsPointLabel: String,
    val orderDescription: String,
  )

  data class Labels(
    val order: Order?,
  )

  /**
   * Unlike PickupLocation and DropoffLocation, a shop's coordinates may each be null, so callers
   * must check both before placing a marker.
   */
  data class OptionalLocation(
    val lat: Double?,
    val long: Double?,
  )

  data class MenuOption(
    val id: String?,
    val title: String?,
  )

  data class NextAction(
    val label: String,
    val description: String,
  )

  data class Node(
    val id: String,
    val subOrder: SubOrder,
  )

  data class Order(
    val orderStatus: String,
    val orderDetails: OrderDetails?,
  )

  data class OrderDetails(
    val nextAction: NextAction,
  )

  data class PickupLocation(
    val lat: Double,
    val long: Double,
  )

  data class ScreenLabels(
    val orderStatus: String,
  )

  data class Shop(
    val address: String?,
    val id: String,
    val location: OptionalLocation,
    val logo: String,
    val name: String,
  )

  data class Stacked(
    val labels: Labels1,
    val items: Items,
  )

  /**
   * A sub-order carries its own status and label, apart from the parent Order1 status.
   */
  data class SubOrder(
    val id: String,
    val status: OrderStatus2,
    val screenLabels: ScreenLabels,
    val details: Details1?,
  )

  data class Order1(
    val id: String,
    val status: OrderStatus2,
    val details: Details?,
  )
}
