/*
 * Decides whether a view is enough on screen, and runs debounced impression checks for subclasses.
 * A subclass calls startTracking on its own events. Each call cancels the pending job, waits
 * config.delayMillis in scope, then runs checkForImpressions on the main thread. onResume starts a
 * check, onPause cancels the pending one, and onDestroy cancels the whole scope.
 */
package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracker.ImpressionConfig
import settings.ViewConfig

internal abstract class AbstractViewTracker(
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : DefaultLifecycleObserver {
    /**
     * Holds only the latest pending check, which each startTracking call cancels and replaces.
     */
    private var job: Job? = null

    protected var config: ViewConfig = ImpressionConfig.default()
        private set

    /**
     * Screen bounds in pixels, read once when the tracker is built.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    abstract suspend fun checkForImpressions()

    /**
     * A view passes only when the top-left corner of its visible rect lies on screen and both its
     * visible height fraction and its visible width fraction reach config.visibleRatio. For
     * example, a 200px-tall view showing 120px gives 0.6, which passes a ratio of 0.5. Views with
     * zero width or height always fail.
     */
    protected fun isViewVisible(view: View): Boolean {
        val rect = Rect()

        view.getGlobalVisibleRect(rect)

        val withinScreenVertical = rect.top in 0..screenHeight
        val withinScreenHorizontal = rect.left in 0..screenWidth
        if (!withinScreenVertical || !withinScreenHorizontal) {
            return false
        }

        // The visible part is compared as a fractional ratio
        val hasEnoughHeight = view.height > 0 && rect.height().toFloat() / view.height >= config.visibleRatio

        val hasEnoughWidth = view.width > 0 && rect.width().toFloat() / view.width >= config.visibleRatio

        return hasEnoughHeight && hasEnoughWidth
    }

    protected fun startTracking() {
        // Cancelling first is what debounces: calls that arrive within delayMillis of each other
        // lead to one check.
        job?.cancel()
        job = scope.launch {
            delay(config.delayMillis)
            // The check reads view layout and geometry, so it runs on the main thread.
            withContext(Dispatchers.Main) { checkForImpressions() }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        startTracking()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
