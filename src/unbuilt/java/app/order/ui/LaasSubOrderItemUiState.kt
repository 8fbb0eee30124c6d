package app.order.ui

import android.content.Context
import app.order.StatusDisplay
import com.prilaria.R
import com.prilaria.appmodel.ImagePath

data class LaasSubOrderItemUiState(
    val orderId: String,
    val itemId: String,
    val partnerId: String?,
    val orderNumber: Int,
    val description: String,
    val status: StatusDisplay,
    val image: ImagePath?
) {
    /**
     * A null or empty partnerId falls back to the order id label; otherwise the pickup id label is
     * shown.
     */
    fun getDisplayId(context: Context): String = if (partnerId.isNullOrEmpty()) {
        context.getString(R.string.lbl_order_id_value, orderId)
    } else {
        context.getString(R.string.lbl_pickup_id_value, partnerId)
    }

    val isTerminal: Boolean get() = status.isWaitingForDelivery
    /**
     * Null when the status is picking, waiting for delivery or other, so callers show no action
     * for those states.
     */
    val actionableStatus: StatusDisplay? get() = status.takeUnless {
        it.isPickingOrder || it.isWaitingForDelivery || it.isOther
    }
    val hasImage: Boolean get() = image?.isValid() == true
}
