/*
 * Adds bottom spacing under RecyclerView items by view type. getItemOffsets asks the adapter for
 * each item's type, and DecorationData picks the gap, skipping one ignored type and items without
 * an adapter position.
 */
package app.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewTypeSpacingDecoration(private val decorationData: DecorationData) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val viewType: Int? = if (position >= 0) parent.adapter?.getItemViewType(position) else null

        if (position >= 0 && (viewType != decorationData.ignoreItemViewType)) {
            outRect.bottom = decorationData.getOffsetForViewType(viewType)
        }
    }

    class DecorationData(
        private val verticalSpaceHeight: Int,
        val ignoreItemViewType: Int = -1,
        private val viewTypeWithHeightPair: Pair<Int, Int>? = null,
    ) {

        /**
         * With pair (2, 40) and height 16, type 2 gets 40 and any other type gets 16; a null pair
         * gives 16 to every type.
         */
        fun getOffsetForViewType(viewType: Int?): Int {
            return if (viewTypeWithHeightPair?.first == viewType) {
                viewTypeWithHeightPair?.second ?: 0
            } else {
                verticalSpaceHeight
            }
        }
    }
}
