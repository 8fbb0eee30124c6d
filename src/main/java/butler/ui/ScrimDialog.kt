package butler.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Shows [content] on a card over the dimmed screen while [show] holds (the butler's bookmark sheet). The content's
 * own close control ends it; the caller then stops showing it.
 */
@Composable
fun showScrimDialog(show: Boolean, content: @Composable () -> Unit) {
    if (show) {
        Dialog(onDismissRequest = {}) {
            Surface(shape = RoundedCornerShape(16.dp)) { content() }
        }
    }
}
