package com.prilaria.mrsooladtracker.internal.viewtrackers

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import listeners.PagerImpressionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tracks impressions for a [ViewPager2] by listening to page changes and checking the visibility of its current item.
 *
 * @param viewPager The [ViewPager2] instance to track.
 * @param impressionListener Callback to handle impression events when the view becomes visible.
 * @param scope The coroutine scope used for background operations.
 */
internal class ViewPagerTracker(
    private val viewPager: ViewPager2,
    private val impressionListener: PagerImpressionListener,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : AbstractViewTracker(scope) {

    init {
        registerPageChangeCallback()
    }

    /**
     * Registers a callback to track page changes in the ViewPager2.
     */
    private fun registerPageChangeCallback() {
        // Only page selection starts tracking; scrolling between pages without a selection change
        // triggers nothing.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                startTracking()
            }
        })
    }

    override suspend fun checkForImpressions() {
        // The item view is looked up in the pager's internal list for the current item; the null
        // check covers a pager that has no such view yet.
        val currentView = (viewPager.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForAdapterPosition(viewPager.currentItem)?.itemView
        if (currentView != null && isViewVisible(currentView)) {
            withContext(Dispatchers.Main) {
                // The reported position is the pager's current item at delivery time, not the
                // position passed to onPageSelected.
                impressionListener.onImpression(currentView, viewPager.currentItem)
            }
        }
    }

}
