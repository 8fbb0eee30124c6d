package tracker

import android.view.View

/**
 * Told of each table cell that has been seen, with its row and column.
 */
fun interface TableImpressionListener {
    fun onCellImpression(cell: View, row: Int, column: Int)
}
