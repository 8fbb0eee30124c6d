/*
 * Small extensions: word capitalization for strings, a connectivity check on Context, and a
 * Compose click modifier that blocks repeated taps.
 */
package compose

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splits on single spaces only, so runs of spaces survive as empty words: "hello  world" becomes
 * "Hello  World"; uppercase first letters are kept as is.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") {
    it.replaceFirstChar { c ->
        if (c.isLowerCase()) c.titlecase() else c.toString()
    }
}


fun Context.isNetworkConnected() : Boolean {
    return try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    } catch (e: Exception) {
        // Any exception while querying is printed and reported as no connection.
        e.printStackTrace()
        false
    }

}

// Ignores further clicks until timeMillis has passed after an accepted click
fun Modifier.debouncedClickable(
    timeMillis: Long = 1000L,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Keyed on the enabled parameter, so a new caller value resets the local flag; otherwise it
    // persists across recompositions.
    var enabled by remember(enabled) { mutableStateOf(enabled) }
    val scope = rememberCoroutineScope()

    clickable(enabled = enabled) {
        if (enabled) {
            onClick()
            enabled = false
            // The re-enable runs in the composition's scope, so it is cancelled if the modifier
            // leaves composition.
            scope.launch {
                delay(timeMillis)
                enabled = true
            }
        }
    }
}
