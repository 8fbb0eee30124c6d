/*
 * Drives the collapse of the bonus panel. When the hide animation starts, it reveals the courier
 * rating container while the bonus view sits fully transparent. When the animation ends, it
 * restores the bonus view's opacity, lets the container size to its content, marks the panel
 * collapsed and hides the bonus view.
 */
package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.Animation
import app.extensions.hide
import app.extensions.visible

class ChatBonusViewHideListener internal constructor(
    private val duration: Long,
    private val animator: ValueAnimator,
    private val activity: BuyerOrderDetailsChatBasedActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(p0: Animation?) {
        // With a zero duration the companion animator is not started at all.
        if (duration != 0L) animator.start()
        activity.bonusView().alpha = 0.0f
        visible(activity.binding.layRatingContainerCourier)
    }

    override fun onAnimationEnd(p0: Animation?) {
        activity.bonusView().alpha = 1.0f
        activity.binding.layRatingContainerCourier.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        activity.binding.layRatingContainerCourier.parent.requestLayout()
        activity.bonusAndCourierDetail.setExpanded(false)
        // requestLayout only schedules a pass, so this reads the height from the last completed
        // layout; a zero height is not stored, leaving the previous courierRatingHeight in place.
        if (activity.binding.layRatingContainerCourier.height != 0) activity.courierRatingHeight = activity.binding.layRatingContainerCourier.height
        hide(activity.binding.bonusAndCourierView.clBonusView)
    }
    override fun onAnimationRepeat(p0: Animation?) {}
}
