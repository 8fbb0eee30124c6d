package app.modifier

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable with the theme's ripple as its touch feedback. */
fun Modifier.rippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)

/**
 * Clickable that ignores a tap coming less than [intervalMillis] after the last accepted one, so a
 * double tap does not run the action twice.
 */
fun Modifier.safeClickable(enabled: Boolean = true, intervalMillis: Long = 1000L, onClick: () -> Unit): Modifier =
    composed {
        var lastClick by remember { mutableLongStateOf(-1L) }
        clickable(enabled = enabled) {
            val now = SystemClock.elapsedRealtime()
            if (lastClick < 0L || now - lastClick >= intervalMillis) {
                lastClick = now
                onClick()
            }
        }
    }
