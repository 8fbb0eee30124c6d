/*
 * Keeps the status, target flag, count and confirm callback, then shows the delivery-confirm
 * dialog; the close function given at render time becomes its dismiss action.
 */
package app.order.detail

import androidx.compose.runtime.Composable
import app.order.ui.SubOrderUiStatus

class BottomSheetContentLambda(private val status: SubOrderUiStatus?, private val isConfirmed:
Boolean, private val count: Int?,
    private val onConfirm: (Boolean) -> Unit) {
    @Composable
    public fun renderBottomSheet(close: () -> Unit) {
        // A null status or null hasSiblings counts as not mixed.
        showDeliveryConfirmDialog(isMixedCart = status?.hasSiblings == true,
            targetStatus = isConfirmed,
            batchCount = count,
            onConfirm = onConfirm,
            onDismiss = close)
    }
}
