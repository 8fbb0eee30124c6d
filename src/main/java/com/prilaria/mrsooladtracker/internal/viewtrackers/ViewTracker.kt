package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.view.View
import listeners.ViewImpressionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A tracker that tracks impressions for a view.
 *
 * @param view the view to track.
 * @param listener the listener to notify when an impression occurs.
 * @param scope the CoroutineScope to run the tracking on.
 */
internal class ViewTracker(
    private val view: View,
    private val listener: ViewImpressionListener,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : AbstractViewTracker(scope) {

    /**
     * Construction registers the listener, so the first layout of the view begins tracking.
     */
    init {
        registerLayoutListener()
    }

    /**
     * Registers a listener for layout changes to start tracking impressions.
     *
     * This method adds a global layout listener to the view tree observer of the view.
     * When the layout changes (e.g., when layout parameters are set or the layout is inflated),
     * the `startTracking()` method is called to begin impression tracking.
     */
    private fun registerLayoutListener() {
        // Any layout change anywhere in the view's tree fires this listener, not only changes to
        // the view itself.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            startTracking()
        }
    }

    override suspend fun checkForImpressions() {
        // Nothing is reported when the view is not visible; the listener hears only of positive
        // checks.
        if (isViewVisible(view)) {
            withContext(Dispatchers.Main) {
                listener.onImpression(view)
            }
        }
    }
}
