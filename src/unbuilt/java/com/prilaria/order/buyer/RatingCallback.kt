/*
 * Handles the outcome of the courier rating dialog on the order details activity. Cancelling hides
 * the keyboard, sets callPhonePermitted and notifies the activity. Submitting records the rating
 * with its reasons, sets locationPermitted, forces a fresh fetch of the order details and hides
 * the rating container.
 */
package com.prilaria.order.buyer

import com.prilaria.bean.RatingReasonBean
import com.prilaria.listener.RatingListener
import orderdetails.trackCourierRatedOrderDetails
import app.extensions.hide

internal class RatingCallback(private val activity: BuyerOrderDetailsActivity) : RatingListener
{
    override fun onDismiss() {

    }

    override fun onCancel()
    {
        activity.hideKeyboard()
        activity.callPhonePermitted = true
        activity.onRatingCancelled()
    }

    override fun onSubmit(rating: Int, details: String?, ratingReasons: List<RatingReasonBean>)
    {
        // A null details string is passed on as empty.
        trackCourierRatedOrderDetails(rating, details.orEmpty(), ratingReasons, activity.orderDetail)
        activity.locationPermitted = true
        activity.viewModel.fetchOrderDetails(forceToRefresh = true)
        hide(activity.binding.layRatingContainerCourier)
        // The summary call is only reached when bonusAndCourierDetail is non-null.
        if (activity.bonusAndCourierDetail != null)
        activity.bonusAndCourierDetail.showIfHasLocation()
    }

}
