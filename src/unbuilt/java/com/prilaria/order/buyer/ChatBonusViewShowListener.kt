/*
 * Handles the expand side of the bonus panel. The companion animator starts together with the
 * animation, and when it ends the courier rating container becomes invisible, the bonus and
 * courier view is shown and the panel is marked expanded.
 */
package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.view.animation.Animation
import app.extensions.invisible
import app.extensions.visible

class ChatBonusViewShowListener internal constructor(
    private val animator: ValueAnimator,
    private val activity: BuyerOrderDetailsChatBasedActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {
        animator.start()
    }

    override fun onAnimationEnd(p0: Animation?) {
        invisible(activity.binding.layRatingContainerCourier)
        visible(activity.binding.bonusAndCourierView.root)
        activity.bonusAndCourierDetail.setExpanded(true)
    }

    override fun onAnimationRepeat(p0: Animation?) {}
}
