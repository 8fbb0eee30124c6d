/*
 * Spaces the items of a row so that neighbours are spacing apart and the outer edges get none,
 * mirroring left and right when isArabic is set. When the list holds more than firstRowCount
 * items, every item from that index on also gets spacing above it.
 */
package app.stores.servicetype

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ServiceTypeSpacingDecoration(
    private val spacing: Int,
    private val listSize: Int,
    private val isArabic: Boolean
) : RecyclerView.ItemDecoration() {
    private val firstRowCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: android.view.View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)

        if (isArabic) {
            if (listSize == 1 && position == 0) {
                outRect.right = 0
                outRect.left = 0
            } else {
                outRect.right = if (position == 0) 0 else spacing / 2
                outRect.left = if (position < listSize - 1) spacing / 2 else 0
            }
        } else {
            if (listSize == 1 && position == 0) {
                outRect.left = 0
                outRect.right = 0
            } else {
                // With spacing 16 and listSize 4, positions 0 to 3 get left/right offsets of 0/8,
                // 8/8, 8/8 and 8/0. An odd spacing such as 15 leaves gaps of 7 + 7 = 14.
                outRect.left = if (position == 0) 0 else spacing / 2
                outRect.right = if (position < listSize - 1) spacing / 2 else 0
            }
        }

        outRect.bottom = 0
        if (listSize > firstRowCount) {
            if (position >= firstRowCount) {
                outRect.top = spacing
            }
        }
    }
}
