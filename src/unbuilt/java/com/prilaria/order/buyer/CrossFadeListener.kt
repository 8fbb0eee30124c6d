package com.prilaria.order.buyer

import android.graphics.Bitmap
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import com.prilaria.bean.BuyerOrderStatus
import com.prilaria.bean.StepStatus

/**
 * Second half of a step cross-fade: once the old icon (or line) has faded out, puts the new one in
 * its place and fades it in, records the step's new status, and moves on to the next changed step.
 */
class CrossFadeListener(
    private val isForLine: Boolean,
    private val ivStepForFade: AppCompatImageView?,
    private val resourceLine: Int,
    private val stepBitmapNew: Bitmap?,
    private val fadeIn: Animation,
    private val ivLine: AppCompatImageView?,
    private val newStatus: StepStatus,
    private val indicatorView: BuyerOrderStateIndicatorView,
    private val ivStep: AppCompatImageView,
    private val orderStatus: BuyerOrderStatus,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        if (isForLine) {
            ivLine?.setImageResource(resourceLine)
        } else {
            ivStep.setImageBitmap(stepBitmapNew)
        }
        ivStepForFade?.startAnimation(fadeIn)
        indicatorView.setStepViewStatus(orderStatus, newStatus)
        indicatorView.updateStatusIcon()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
