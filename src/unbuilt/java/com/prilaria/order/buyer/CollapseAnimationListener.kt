package com.prilaria.order.buyer

import android.animation.ValueAnimator
import android.view.animation.Animation
import app.extensions.hide
import app.extensions.show

internal class CollapseAnimationListener(
    private val animator: ValueAnimator,
    private val activity: BuyerOrderDetailsActivity
) : Animation.AnimationListener
{

    override fun onAnimationStart(animation: Animation)
    {
        // The height animator runs alongside the view animation, starting when it starts.
        animator.start()
    }

    override fun onAnimationEnd(animation: Animation)
    {
        with(activity) {
            // Views are swapped only at the end so the collapsing container stays visible while it
            // shrinks.
            getBinding().courierRatingContainer.hide()
            getBinding().bonusAndCourierBinding.root.show()
            bonusAndCourierDetail.setArrowVisible(true)

        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
