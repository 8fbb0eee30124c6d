/*
 * Adds the same horizontal margin to the left and right of every item and leaves its top and
 * bottom offsets untouched.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PageMarginDecoration(private val horizontalMarginPx: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
