/*
 * Reports the visible cells of a TableLayout to a listener, with their row and column indices.
 * Each global layout pass calls startTracking, so the base class's debounced check walks every
 * TableRow child and its cells on the main thread. No record of earlier reports is kept, so a cell
 * that stays visible is reported on every check.
 */
package com.prilaria.mrsooladtracker.internal.viewtrackers

import android.widget.TableLayout
import android.widget.TableRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import tracker.TableImpressionListener

internal class TableLayoutTracker(
    private val tableLayout: TableLayout,
    private val listener: TableImpressionListener,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : AbstractViewTracker(scope) {

    init {
        addLayoutListener()
    }

    private fun addLayoutListener() {
        tableLayout.viewTreeObserver.addOnGlobalLayoutListener {
            startTracking()
        }
    }

    override suspend fun checkForImpressions() {
        for (rowIndex in 0 until tableLayout.childCount) {
            // Lets a cancelled check stop between rows and cells.
            yield()

            val row = tableLayout.getChildAt(rowIndex) as? TableRow ?: continue
            for (colIndex in 0 until row.childCount) {
                yield()

                val cell = row.getChildAt(colIndex)
                if (isViewVisible(cell)) {
                    withContext(Dispatchers.Main) {
                        listener.onCellImpression(cell, rowIndex, colIndex)
                    }
                }
            }
        }
    }
}
