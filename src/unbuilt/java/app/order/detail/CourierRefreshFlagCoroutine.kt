/*
 * Resets the flag to false when readFlag reports it set and there is no status, or the next action
 * is not a delivery.
 */
package app.order.detail

import app.order.ui.SubOrderUiStatus
import androidx.compose.runtime.MutableState

suspend fun CourierRefreshFlagCoroutine(status: SubOrderUiStatus?,
    flag: MutableState<Boolean>) {
    val shouldRefresh = readFlag(
        flag = flag
    )
    if (shouldRefresh) {
        if (status != null) {
            // A null nextAction also resets the flag, since only an explicit true keeps it.
            if (status.nextAction?.isDeliver != true) {
                updateDialogFlag(
                    flag = flag,
                    aValue = false
                )
            }
        } else {
            updateDialogFlag(
                flag = flag,
                aValue = false
            )
        }
    }
}
