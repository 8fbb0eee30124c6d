/*
 * Effect result that dismisses the held SupportPickReasonDialog when Compose disposes the effect.
 */
package app.order.detail

import androidx.compose.runtime.DisposableEffectResult
import com.prilaria.support.SupportPickReasonDialog

private class DismissDialogOnDispose(private val dialog: SupportPickReasonDialog) : DisposableEffectResult {
    override fun dispose() {
        dialog.dismiss()
    }
}
