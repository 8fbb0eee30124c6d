/*
 * Reports a UI change: the optional callback runs first, then the recorder's own handler.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.ViewTreeRecorder

internal class UiChangeAction(private val replayer: ViewTreeRecorder) : () -> Unit {
    override fun invoke() {
        replayer.uiChangeCallback?.invoke()
        replayer.onUiChanged()
    }
}
