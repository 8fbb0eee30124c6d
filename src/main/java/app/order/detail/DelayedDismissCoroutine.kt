/*
 * Waits 200 ms and then calls the dismiss callback; if the coroutine is cancelled during the
 * delay, the callback never runs.
 */
package app.order.detail

import kotlinx.coroutines.delay

private suspend fun DelayedDismissCoroutine(onDismiss: () -> Unit) {
    delay(200)
    onDismiss()
}
