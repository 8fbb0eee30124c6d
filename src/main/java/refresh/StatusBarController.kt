package refresh

import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.StatusBarUtils

/**
 * A controller that manages the status bar appearance for an activity.
 * It handles making the status bar transparent and hiding it when the activity is created,
 * and restoring the original status bar properties when the activity is destroyed.
 */
 class StatusBarController(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    
    /**
     * Captured at construction, but both are captured again just before the immersive changes, so
     * a restore brings back the state from just before onCreate.
     */
    private var savedStatusBarColor: Int = activity.window.statusBarColor
    private var savedSystemUiVisibility: Int = activity.window.decorView.systemUiVisibility
    
    /**
     * Configures the status bar to be immersive
     */
    private fun applyImmersiveStatusBar() {
        // This must run before the color and flags below are changed; otherwise a restore would
        // bring back the immersive values.
        savedStatusBarColor = activity.window.statusBarColor
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        
        // For Android 11 (API 30) and above, make the status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        } else {
            // For older versions, set flags
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        
        // Hide status bar and navigation bar
        hideSystemBars()
    }
    
    /**
     * Restores the status bar to its original state
     */
    private fun restoreStatusBar() {
        // Runs on every API level even though the flag is only set below API 30; clearing a flag
        // that is not set leaves the window unchanged.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.window.statusBarColor = savedStatusBarColor
        activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
    }
    
    /**
     * Hides system UI elements (status bar and navigation bar)
     */
    fun hideSystemBars() {
        StatusBarUtils.hideSystemBars(activity)
    }
    
    /**
     * Shows system UI elements (status bar and navigation bar)
     */
    fun showSystemBars() {
        StatusBarUtils.showSystemBars(activity)
    }
    
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        applyImmersiveStatusBar()
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        // Restore status bar properties when activity is destroyed
        restoreStatusBar()
        // Restores first, then lets the default observer run, mirroring the order in onCreate.
        super.onDestroy(owner)
    }
}
