package screen

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Lets the screen's content draw behind the system bars; the layout handles the insets itself.
 */
fun Activity.setEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}
