/*
 * Lambda that reflectively opens declared field F1 of l_2, yielding null on any failure.
 */
package app.norlavo

import androidx.compose.ui.node.l_2

internal val DelegateFieldLookup = {
    try {
        l_2::class.java.getDeclaredField("F1").apply {
            isAccessible = true
        }
    } catch (e: Throwable) {
        null
    }
}
