package com.prilaria.order.buyer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prilaria.bean.BuyerOrderStepInfo

/**
 * Receives a step's new status icon and cross-fades the step's image view to it.
 */
class StatusIconLoadListener(
    private val step: BuyerOrderStepInfo,
    private val indicatorView: BuyerOrderStateIndicatorView,
    private val ivStepView: AppCompatImageView,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        indicatorView.crossFadeStepImage(ivStepView, resource, null, 0, step.orderStatus, step.status)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
