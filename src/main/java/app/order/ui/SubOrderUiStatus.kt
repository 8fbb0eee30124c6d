package app.order.ui

import app.graphql.input.OrderStatus2
import app.graphql2.SubOrderDetailModel
import app.order.DeliveryAction
import app.order.StatusDisplay
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * One sub-order of a stacked LaaS order as the courier's sub-order screen holds it: its status, next
 * action, the drop-off photo taken for it, the siblings of its parent order still to deliver, and what
 * its card, map, location, contact and description rows show. Map markers carry the sub-order id as
 * their note.
 */
data class SubOrderUiStatus(
    val orderId: String?,
    val itemId: String,
    val activeStatus: StatusDisplay,
    val nextAction: DeliveryAction?,
    val pendingSibling: List<SubOrderDetailModel.Node>?,
    val dropOffConfirmPhoto: ImagePath?,
    val location: LatLng,
    val pickupId: String?,
    val customerName: String,
    val orderNumber: Int,
    val ordersCount: Int,
    val markers: ImmutableList<LatLng>?,
    val locationTitle: String,
    val distanceKm: Double?,
    val canNavigate: Boolean,
    val canWhatsApp: Boolean,
    val description: String,
    val descriptionImage: ImagePath?,
    val isNextActionEnabled: Boolean,
) {
    /** [location] is the courier's, from which the drop-off's distance is taken. */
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
        pendingSibling = siblings(model)?.filter {
            it.subOrder.id != model.id && it.subOrder.status !in listOf(
                OrderStatus2.DELIVERED, OrderStatus2.RETURN, OrderStatus2.CANCELED
            )
        },
        dropOffConfirmPhoto = null,
        location = model.details?.dropoffLocation.let { LatLng(it?.lat ?: 0.0, it?.long ?: 0.0) }
            .apply { note = model.id },
        pickupId = model.details?.laasOrderDetail?.partnerOrderId,
        customerName = model.details?.buyer?.fullName.orEmpty(),
        orderNumber = (siblings(model)?.indexOfFirst { it.subOrder.id == model.id } ?: -1) + 1,
        ordersCount = siblings(model)?.size ?: 1,
        markers = siblings(model)?.mapNotNull { node ->
            node.subOrder.details?.dropoffLocation?.let { LatLng(it.lat, it.long).apply { note = node.subOrder.id } }
        }?.toImmutableList(),
        locationTitle = model.details?.dropoffAddress.orEmpty(),
        // Kilometres to one decimal, e.g. 2345 m reads 2.3.
        distanceKm = model.details?.dropoffLocation?.let {
            Math.round(AppUtils.distanceInMeters(location.latitude, location.longitude, it.lat, it.long) / 100.0) / 10.0
        },
        canNavigate = model.details?.navigationEnabled == true,
        canWhatsApp = model.details?.showWhatsAppButton == true,
        description = model.details?.description.orEmpty(),
        descriptionImage = model.details?.pickupConfirmationImages?.firstNotNullOfOrNull { it.path }?.let { ImagePath.Url(it) },
        isNextActionEnabled = model.details?.nextActionEnabled == true,
    )

    /** The sub-order query carries no customer notes, so the screen offers no notes action. */
    val notes: String? get() = null

    /** The customer is the one a courier calls about a drop-off. */
    val contactName: String get() = customerName

    /** The customer can always be called; WhatsApp only where the order shows its button. */
    val canCall: Boolean get() = true

    val isStatusVisible: Boolean get() = activeStatus.label.isNotEmpty()

    /** The drop-off photo is taken for the delivery itself. */
    val isDropOffPhotoVisible: Boolean get() = nextAction?.isDeliver == true

    private companion object {
        fun siblings(model: SubOrderDetailModel.Order2) =
            model.details?.stacked?.item?.parentOrder?.details?.stacked?.items?.nodes?.filterNotNull()
    }
}
