/*
 * Wraps key dispatch: implementers receive the event together with the downstream dispatch call.
 */
package app.input

import android.view.KeyEvent

interface KeyEventDispatcher {
    fun dispatchKeyEvent(keyEvent: KeyEvent, dispatch: (event: KeyEvent) -> KeyDispatchResult): KeyDispatchResult
}
