/*
 * Zero-argument callback that holds two sheet references, a dismiss callback, the SessionManager
 * and a state, passes them all to bindRecyclerViewOrder and returns its result.
 */
package app.order.detail

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.common.SessionManager
import kotlin.jvm.internal.Ref

private class RefundOptionAdapter(
    private val sheetState: Ref.ObjectRef<SheetState?>,
    private val dialogState: Ref.ObjectRef<SheetState?>,
    private val onDismiss: (Any?) -> Unit,
    private val orderHolder: SessionManager,
    private val permissionState: MutableState<Any?>,
) : () -> Any? {
    /**
     * Each call invokes it again with the same captured values.
     */
    override fun invoke(): Any? =
        bindRecyclerViewOrder(
            sheetState,
            dialogState,
            onDismiss,
            orderHolder,
            permissionState,
        )
}
