/*
 * Handles the reply to rejecting a courier assignment. accept casts each value to the mutation
 * response and passes it to onRejectResponse. On error, the session is expired or a dialog is
 * shown whose confirm finishes the activity, and both cases are logged. On success, a timeout
 * rejection first publishes the released order id as a one-time event, and then the activity
 * finishes.
 */
package com.prilaria.courier.dispatcher

import com.prilaria.utils.AppPrefs
import app.dialog.ConfirmListener
import utils.graphql.ApiErrorHelper
import graphql.OneTimeEvent
import app.graphql.RejectCourierAssignmentMutation
import ha.g_2
import qz.c_2
import app.graphql.input.RejectReason

internal class RejectResponseHandler<T>(
    private val reason: RejectReason,
    private val activity: OrderAssignmentActivity,
) : c_2<T> {
    fun onRejectResponse(response: g_2<RejectCourierAssignmentMutation.Data>) {
        // The error branch is taken when d is non-empty or c is null. After an auth error the
        // activity is not finished here.
        if (!response.d.isNullOrEmpty() || response.c == null) {
            if (ApiErrorHelper.isAuthError(response.d)) {
                AppPrefs.handleSessionExpired(activity)
                activity.logAssignmentError("rejectCourierAssignment", "response.error: GraphQLAuthError")
            } else {
                val message = ApiErrorHelper.getErrorMessage(activity, response.d)
                activity.showActionDialog(message, ConfirmListener { activity.finishActivity() })
                activity.logAssignmentError("rejectCourierAssignment", "response.error: $message")
            }
            return
        }

        // Only timeout rejections publish the released order id; every other reason just finishes.
        if (reason == RejectReason.REJECTED_BY_TIMEOUT) {
            val releasedId = activity.viewModel.releasedOrderId(activity.isSkipMode)
            DispatchStateHolder.state.setValue(OneTimeEvent(releasedId))
        }

        activity.finishActivity()
    }

    override fun accept(value: T) {
        @Suppress("UNCHECKED_CAST")
        val response = value as g_2<RejectCourierAssignmentMutation.Data>
        onRejectResponse(response)
    }
}
