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
        show(activity.binding.layRatingContainerCourier)

    }

    override fun onAnimationEnd(animation: Animation)
    {
        with(activity) {
            fadeView().alpha = 1f
            // Resetting to WRAP_CONTENT frees the container from the fixed height the animator
            // left behind.
            binding.layRatingContainerCourier.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
            binding.layRatingContainerCourier.parent.requestLayout()
            bonusAndCourierDetail.arrowVisible = false
            // A zero height is ignored so a not-yet-measured pass never overwrites the remembered
            // height.
            if (binding.layRatingContainerCourier.height != 0)
                ratingContainerHeight = binding.layRatingContainerCourier.height
            gone(binding.bonusLayout.clBonusView)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
