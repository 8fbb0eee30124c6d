package app.extensions

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

internal class DotsPagerScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val helper: OnPageChangeListenerHelper,
    private val indicator: DotsIndicator
) : RecyclerView.OnScrollListener() {

    /**
     * Positions equal to NO_POSITION are skipped. Otherwise the snapped position and the
     * horizontal scroll delta are passed to the helper.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        snapHelper.findSnapView(recyclerView.layoutManager)?.let {
            recyclerView.layoutManager?.getPosition(it)
        }?.takeIf { it != RecyclerView.NO_POSITION }?.let {
            helper.onPageScrolled(it, dx.toFloat())
            indicator.refreshDots()
        }
    }
}
