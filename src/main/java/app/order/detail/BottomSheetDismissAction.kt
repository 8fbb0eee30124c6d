/*
 * Hides the sheet held in the reference if it is showing, waits 200 ms, then calls the dismiss
 * callback.
 */
package app.order.detail

import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private suspend fun BottomSheetDismissAction(
    dialogState: Ref.ObjectRef<SheetState?>,
    onDismiss: () -> Unit,
) {
    val state = dialogState.element
    // A null or already hidden sheet goes straight to the delay, and hide() suspends until the
    // sheet has finished hiding.
    if (state != null && state.isVisible) {
        state.hide()
    }
    delay(200)
    onDismiss()
}
