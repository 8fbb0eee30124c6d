package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracker.ImpressionListener

internal class RecyclerViewTracker(
    private val recyclerView: RecyclerView,
    private val impressionListener: ImpressionListener,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : AbstractViewTracker(scope) {
    /**
     * Null for a layout manager that isn't linear. Then no position is ever visible and nothing is
     * reported.
     */
    private val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    private var trackedPositions: Set<Int> = emptySet()

    init {
        addScrollListener()
    }

    private fun getVisiblePositions(): Set<Int> {
        val start = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val end = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        val visiblePositions = mutableSetOf<Int>()

        if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION && start <= end) {
            for (position in start..end) {
                visiblePositions.add(position)
            }
        }
        return visiblePositions
    }

    private fun addScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                startTracking()
            }

        })
    }

    override suspend fun checkForImpressions() {
        // Skips positions reported by earlier checks, so an item that stays on screen isn't
        // reported twice.
        val visiblePositions = getVisiblePositions()
        val positionsToCheck = visiblePositions.minus(trackedPositions)

        val currentTrackedPositions = mutableSetOf<Int>()

        positionsToCheck.forEach { position ->
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            val view = holder?.itemView

            if (view != null && isViewVisible(view)) {
                currentTrackedPositions.add(position)
                // The listener is always called on the main thread, where the scan itself runs
                // too (see startTracking).
                withContext(Dispatchers.Main) {
                    impressionListener.onImpression(view, position)
                }
            }
        }
        // Positions reported earlier stay tracked while they remain in the visible range, so an
        // item that stays visible is not reported again.
        trackedPositions = trackedPositions.intersect(visiblePositions) + currentTrackedPositions
    }
}
