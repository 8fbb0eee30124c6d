/*
 * Callback that flips the held boolean state on each call.
 */
package app.order.detail

import androidx.compose.runtime.MutableState

private class ToggleStateAction(
    private val mutante: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        mutante.value = !mutante.value
    }
}
