/*
 * Shows one coupon tooltip popup at a time, anchored to a view in a recycler list.
 * showCouponTooltip dismisses any popup already showing. When the view lies past the right-edge
 * threshold or at or left of zero, it scrolls the list to the item after 100 ms and shows the
 * popup after 150 ms. Otherwise the popup is posted with no delay.
 */
package app.coupon.tooltip

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TooltipBinding3
import app.common.Utils
import app.common.dpToPx
import com.prilaria.utils.AppUtils
import tooltip.TooltipPopup
import tooltipconfig.TooltipAlignment
import tooltipconfig.TooltipAnimation
import tooltipconfig.TooltipGravity
import com.prilaria.utils.currency.CurrencyFormatter

class CouponTooltipPresenter(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val guideListener: TooltipPopup.DismissListener
) {
    private var couponTooltip: TooltipPopup? = null
    private val utils = Utils(context)

    private fun createTooltipView(desc: String, view: View): View {
        val coordinates = IntArray(2)
        view.getLocationOnScreen(coordinates)
        // context must be an Activity, or this cast throws.
        val activity = context as Activity
        val toolTipLayout = TooltipBinding3.inflate(activity.layoutInflater)
        // The arrow sits one sixth of the way across the anchor, measured from the anchor's screen
        // x; for example, x 300 and width 120 put it at 320.
        toolTipLayout.ivToolTipArrow.x = (coordinates[0] + (view.measuredWidth / 6)).toFloat()

        toolTipLayout.containerLayout.setPadding(0, view.measuredHeight - 5f.dpToPx(), 0, 0)

        toolTipLayout.tvTooltipMessage.text = CurrencyFormatter.buildCurrencySpannable(
            view.context, desc
        )
        return toolTipLayout.root
    }

    private fun scrollRecyclerTo(position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }

    private fun showTooltipOnView(desc: String, view: View) {
        couponTooltip = TooltipPopup.TooltipPopupBuilder(context)
            .contentView(createTooltipView(desc, view))
            .anchorView(view)
            .alignment(TooltipAlignment.anywhere)
            .animation(TooltipAnimation.top)
            .gravity(TooltipGravity.center)
            .paddingEnd(25)
            .paddingStart(25)
            .horizontalOffset(0)
            .dismissListener(guideListener)
            .build()
        couponTooltip!!.show()
    }

    fun showCouponTooltip(position: Int, view: View, desc: String) {
        couponTooltip?.takeIf { it.isShowing() }?.dismiss()

        val viewCoordinates = IntArray(2)
        view.getLocationOnScreen(viewCoordinates)

        var delayMillis = 0
        // The view counts as near the edge when its x exceeds screen width minus 80 dp or is not
        // positive; for example, on a 1080 px screen where 80 dp is 240 px, any x above 840
        // triggers the scroll.
        if (viewCoordinates.get(0) > AppUtils.getScreenWidth(context as Activity) - 80f.dpToPx()
            || viewCoordinates.get(0) <= 0
        ) {
            delayMillis = 150

            Handler().postDelayed(
                {
                    scrollRecyclerTo(position)
                },
                100
            )
        }

        Handler().postDelayed(
            { showTooltipOnView(desc, view) },
            delayMillis.toLong()
        )
    }
}
