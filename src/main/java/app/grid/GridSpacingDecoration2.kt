/*
 * Gives each cell of a gridSize-column grid offsets so that every column loses the same width,
 * neighbours sit spacingPx apart, and the outer edges get no space. Each call uses only the cell's
 * adapter position and the parent's current width. The column is the position modulo gridSize, and
 * cells below gridSize form the first row. Left and right are swapped last for right-to-left
 * layouts.
 */
package app.grid

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration2(
    private val spacingPx: Int, private val gridSize: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Records whether the last computed cell was in the first column; offsets come from each cell's own position.
     */
    private var pendingEdge = false

    @SuppressLint("NewApi", "WrongConstant")
    private fun isRtl(parent: RecyclerView): Boolean {
        return parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {

        val parentWidth = parent.width.toFloat()
        val totalSpacing = spacingPx * (gridSize - 1).toFloat()
        val width = (parentWidth - totalSpacing) / gridSize
        // container is the width each cell gives up. With parent width 1000, gridSize 4 and
        // spacingPx 20, width is (1000 - 60) / 4 = 235 and container is 250 - 235 = 15.
        val container: Int = (parent.width / gridSize) - width.toInt()

        val position =
            (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        if (position < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = spacingPx
        }
        // For that grid the columns get left/right offsets of 0/15, 5/10, 10/5 and 15/0, so each
        // column loses 15 and every gap is 20.
        if (position % gridSize == 0) {
            outRect.left = 0
            outRect.right = container
            pendingEdge = true
        } else if ((position + 1) % gridSize == 0) {
            pendingEdge = false
            outRect.right = 0
            outRect.left = container
        } else if (position % gridSize == 1) {
            pendingEdge = false
            outRect.left = spacingPx - container
            if ((position + 2) % gridSize == 0) {
                outRect.right = spacingPx - container
            } else {
                outRect.right = spacingPx / 2
            }
        } else if ((position + 2) % gridSize == 0) {
            pendingEdge = false
            outRect.left = spacingPx / 2
            outRect.right = spacingPx - container
        } else {
            pendingEdge = false
            outRect.left = spacingPx / 2
            outRect.right = spacingPx / 2
        }
        outRect.bottom = 0


        if (isRtl(parent)) {
            val left = outRect.left
            outRect.left = outRect.right
            outRect.right = left
        }
    }
}
