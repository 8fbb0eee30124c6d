package app.order.ui

import app.graphql.input.OrderStatus2
import app.graphql2.SubOrderDetailModel
import app.order.DeliveryAction
import app.order.StatusDisplay
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.location.LatLng

/**
 * One sub-order of a stacked LaaS order as the courier's sub-order screen holds it: its status, next
 * action, the drop-off photo taken for it and the siblings of its parent order still to deliver.
 */
data class SubOrderUiStatus(
    val orderId: String?,
    val itemId: String,
    val activeStatus: StatusDisplay,
    val nextAction: DeliveryAction?,
    val pendingSibling: List<SubOrderDetailModel.Node>?,
    val dropOffConfirmPhoto: ImagePath?,
    val location: LatLng,
) {
    constructor(model: SubOrderDetailModel.Order2, location: LatLng) : this(
        orderId = model.id,
        itemId = model.details?.stacked?.item?.id ?: "",
        activeStatus = StatusDisplay.create(model.status, model.screenLabels.orderStatus),
        nextAction = DeliveryAction.create(
            nextAction = model.details?.nextAction ?: "",
            label = model.screenLabels.orderDetails?.nextAction?.label.orEmpty(),
            description = model.screenLabels.orderDetails?.nextAction?.description
        ),
        // The parent's other sub-orders that are not finished yet.
        pendingSibling = model.details?.stacked?.item?.parentOrder?.details?.stacked?.items?.nodes
            ?.filterNotNull()
            ?.filter {
                it.subOrder.id != model.id && it.subOrder.status !in listOf(
                    OrderStatus2.DELIVERED, OrderStatus2.RETURN, OrderStatus2.CANCELED
                )
            },
        dropOffConfirmPhoto = null,
        location = location,
    )
}
