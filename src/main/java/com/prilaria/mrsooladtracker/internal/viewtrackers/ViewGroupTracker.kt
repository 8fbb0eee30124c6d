package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.view.ViewGroup
import listeners.GroupImpressionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A tracker that tracks impressions for child views within a ViewGroup.
 *
 * @param viewGroup the ViewGroup whose child views to track.
 * @param listener the listener to notify when an impression occurs.
 * @param scope the CoroutineScope to run the tracking on.
 */
internal class ViewGroupTracker(
    private val viewGroup: ViewGroup,
    private val listener: GroupImpressionListener,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : AbstractViewTracker(scope) {

    /**
     * Registration happens at construction, so tracking begins on the first layout pass after the
     * tracker is created, with no separate start call.
     */
    init {
        registerLayoutListener()
    }

    /**
     * Registers a listener for layout changes to start tracking impressions.
     *
     * This method adds a global layout listener to the view tree observer of the ViewGroup.
     * When the layout changes (e.g., when layout parameters are set or the layout is inflated),
     * the `startTracking()` method is called to begin impression tracking.
     */
    private fun registerLayoutListener() {
        // The listener is never removed here, so every later layout pass calls startTracking again
        // for as long as the view tree lives.
        viewGroup.viewTreeObserver.addOnGlobalLayoutListener {
            startTracking()
        }
    }

    /**
     * Checks whether any of the child views in the ViewGroup are visible and notifies the listener on the main thread for each visible view.
     */
    override suspend fun checkForImpressions() {
        // Children are checked in index order, and each visible child is reported with its index
        // in the group, so one pass can report several impressions.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (isViewVisible(child)) {
                // The listener is always invoked on the main thread, where the check itself runs
                // too (see startTracking).
                withContext(Dispatchers.Main) {
                    listener.onImpression(child, i)
                }
            }
        }
    }

}
