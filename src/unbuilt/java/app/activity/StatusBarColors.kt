package app.activity

import android.app.Activity
import androidx.annotation.ColorInt

/**
 * Tints the status bar; used while an overlay slides over the screen.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/**
 * Puts the status bar back to the screen's own colour once the overlay is gone.
 */
fun Activity.resetStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}
