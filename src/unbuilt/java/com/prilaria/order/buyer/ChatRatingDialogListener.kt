/*
 * Reacts to the order rating dialog. A rating sets the order as rated, reports true through
 * setPastOrder()'s callback, and hides the courier rating container and the bonus panel. Accepting
 * shows the rejection dialog, flags the order as in flight and adjusts the chat's top spacing.
 */
package com.prilaria.order.buyer

import app.extensions.invisible
import orderdetails.OrderRatingDialog

class ChatRatingDialogListener internal constructor(
    private val activity: BuyerOrderDetailsChatBasedActivity
) : OrderRatingDialog.Listener {

    override fun onRated() {
        activity.setIsRated(true)
        activity.setPastOrder().callBackResult(true)
        invisible(activity.binding.layRatingContainerCourier)
        // bonusAndCourierDetail may not be initialised yet. The lateinit access error is caught,
        // so in that case only the bonus panel's dismiss is skipped.
        val bonusDetail = try {
            activity.bonusAndCourierDetail
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        bonusDetail?.onDismiss()
    }

    override fun onAccept() {
        activity.objUtils.m4bRejectionDialog()
        activity.setIsOrderInFlight(true)
        activity.chatAvailabilityTopSpace()
    }

    override fun onDismiss() {}
}
