/*
 * Reports RecyclerView scroll progress to a dots indicator as a page position plus an offset
 * within that page. It uses the child the PagerSnapHelper would snap to as the reference page, and
 * redraws the dots after each report.
 */
package app.extensions

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

internal class DotsPagerScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val helper: OnPageChangeListenerHelper,
    private val indicator: DotsIndicator
) : RecyclerView.OnScrollListener() {

    /**
     * Positions equal to NO_POSITION are skipped. Otherwise the current page position and the
     * fractional page offset are passed to the helper.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
        snapView.let {
            recyclerView.layoutManager?.getPosition(it)
        }?.takeIf { it != RecyclerView.NO_POSITION }?.let {
            // A zero-width view returns from onScrolled before the division.
            val pageWidth = snapView.width.takeIf { w -> w > 0 } ?: return
            // fraction is how far the snapped page has moved left, in page widths. With no
            // padding, left 200 and width 1000 give -0.2; floor is -1, so the helper gets position
            // minus one and offset 0.8.
            val fraction = (recyclerView.paddingLeft - snapView.left).toFloat() / pageWidth
            val shift = floor(fraction)
            helper.onPageScrolled(it + shift.toInt(), fraction - shift)
            indicator.refreshDots()
        }
    }
}
