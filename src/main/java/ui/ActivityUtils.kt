package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Status bar settings of a screen. */
object ActivityUtils {

    /** Paints the status bar in [color]. */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Dark status bar icons, for a light status bar. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
