package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.Animation
import app.extensions.gone
import app.extensions.show

internal class ExpandAnimationListener(
    private val duration: Long,
    private val animator: ValueAnimator,
    private val activity: BuyerOrderDetailsActivity
) : Animation.AnimationListener
{
    override fun onAnimationStart(animation: Animation)
    {
        // A zero duration skips the height animator and lets the container appear at once.
        if (duration != 0L) animator.start()
        activity.fadeView().alpha = 0f
        activity.getBinding().courierRatingContainer.show()

    }

    override fun onAnimationEnd(animation: Animation)
    {
        with(activity) {
            fadeView().alpha = 1f
            // Resetting to WRAP_CONTENT frees the container from the fixed height the animator
            // left behind.
            getBinding().courierRatingContainer.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
            getBinding().courierRatingContainer.parent.requestLayout()
            bonusAndCourierDetail.setArrowVisible(false)
            // A zero height is ignored so a not-yet-measured pass never overwrites the remembered
            // height.
            if (getBinding().courierRatingContainer.height != 0)
                cachedHeight = getBinding().courierRatingContainer.height
            getBinding().bonusAndCourierBinding.root.gone()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
