package app.order.ui

import app.graphql2.LaasParentModel
import app.order.DeliveryAction
import app.order.StatusDisplay
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.location.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class LaaSParentUiState(
    val orderId: String,
    val status: StatusDisplay,
    val nextAction: DeliveryAction?,
    val orderDescription: String,
    val shopName: String,
    val shopLogo: ImagePath,
    val shopAddress: String,
    val shopLocation: LatLng?,
    val isNavigationVisible: Boolean,
    val supportMenuOption: String?,
    val subOrders: ImmutableList<LaasSubOrderItemUiState>
) {
    /**
     * Any missing part of the response falls back to empty text, null or an empty list, so
     * building the state never fails on absent fields.
     */
    constructor(data: LaasParentModel) : this(
        orderId = data.order?.id ?: "",
        status = StatusDisplay.create(
            orderStatus = data.order?.status,
            label = data.labels.order?.orderStatus ?: ""
        ),
        nextAction = DeliveryAction.create(
            nextAction = data.order?.details?.nextAction ?: "",
            label = data.labels.order?.orderDetails?.nextAction?.label.orEmpty(),
            description = data.labels.order?.orderDetails?.nextAction?.description.orEmpty()
        ),
        orderDescription = data.order?.details?.stacked?.labels?.orderDescription ?: "",
        shopName = data.order?.details?.laasOrderDetail?.shopName ?: "",
        shopLogo = ImagePath.Url(data.order?.details?.shop?.logo ?: ""),
        shopAddress = data.order?.details?.let { details ->
            details.pickupAddress ?: details.shop?.address.orEmpty()
        } ?: "",
        shopLocation = data.order?.details?.pickupLocation?.let { location ->
            LatLng(location.lat, location.long)
        },
        isNavigationVisible = data.order?.details?.let {
            // Navigation needs a pickup point to aim at, so the flag alone is not enough.
            it.navigationEnabled && it.pickupLocation != null
        } ?: false,
        supportMenuOption = data.order?.details?.menuOptions.orEmpty().find { option ->
            option.id?.equals("file_complaint", ignoreCase = true) ?: false
        }?.title,
        subOrders = data.order?.details?.stacked?.items?.nodes?.mapIndexedNotNull { index, item ->
            item?.subOrder?.details?.let { details ->
                LaasSubOrderItemUiState(
                    orderId = item.subOrder.id,
                    itemId = item.id,
                    partnerId = details.laasOrderDetail?.partnerOrderId,
                    orderNumber = index + 1,
                    description = details.description.orEmpty(),
                    status = StatusDisplay.create(
                        orderStatus = item.subOrder?.status,
                        label = item.subOrder?.screenLabels?.orderStatus ?: ""
                    ),
                    image = null
                )
            }
        }?.sortedBy { subOrder ->
            // Finished sub-orders are moved behind the active ones.
            subOrder.orderNumber + if (subOrder.status?.isDelivered == true ||
                subOrder.status?.isReturn == true ||
                subOrder.status?.isCanceled == true
            ) 1_000 else 0
        }?.toImmutableList() ?: persistentListOf()
    )

    val isActionRequired: Boolean
        get() = when {
            nextAction?.isNavigateToPickUp == true -> true
            // Confirming pickup only calls for action once some sub-order has an image, and every
            // sub-order built here starts with none.
            nextAction?.isConfirmPickUp == true -> subOrders.any { it.hasImage }
            else -> false
        }
}
