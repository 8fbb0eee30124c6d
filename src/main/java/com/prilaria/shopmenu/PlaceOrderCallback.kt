/*
 * Handles the outcome of the place-order Retrofit call for the checkout activity. onResponse
 * returns early when the activity is finishing or has no objUtils; otherwise it passes the
 * response to handleResponse through Utils.runSafely. onFailure passes the throwable to
 * reportFailure through Utils.runSafely. handleResponse splits three ways. An HTTP success whose
 * body code is above 300 goes to handleOrderPlacedOf. Any other HTTP success stores the order,
 * tracks it, submits location and cost, and then shows a service manual dialog or reports the
 * result. An HTTP error shows a dialog and logs the failure.
 */
package com.prilaria.shopmenu

import app.analytics.Analytics
import app.analytics.OrderFlowStep
import app.analytics.RequestOrigin
import app.analytics.ServiceTier
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.prilaria.R
import com.prilaria.bean.PostOrder
import com.prilaria.bean.ServiceManualDataBean
import app.common.AppConstants
import app.common.Utils
import app.dialog.DialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.places.AnalyticsEvent

internal class PlaceOrderCallback(private val activity: M4bCheckoutActivity) :
    Callback<PostOrder> {

    override fun onResponse(call: Call<PostOrder>, response: Response<PostOrder>) {
        @Suppress("UNNECESSARY_SAFE_CALL", "ELVIS_OPERATOR_REDUNDANT")
        if (activity.isFinishing || activity.objUtils == null) return
        Utils.runSafely { handleResponse(activity, response) }
    }

    override fun onFailure(call: Call<PostOrder>, t: Throwable) {
        Utils.runSafely { reportFailure(activity, t) }
    }

    companion object {
        private fun handleResponse(
            activity: M4bCheckoutActivity,
            response: Response<PostOrder>,
        ) {
            // Cleared before branching, so a refusal, an accepted order and an HTTP error all end
            // the loading state.
            activity.placeOrderLoading = false
            if (response.isSuccessful) {
                // A body code above 300 is a refusal; a missing body counts as code 0 and goes on
                // as a placed order.
                if ((response.body()?.code ?: 0) > 300) {
                    activity.handleOrderPlacedOf(response.body())
                } else {
                    // A missing body is replaced by an empty PostOrder. It is stored before the
                    // analytics call because that call reads the order id back from the button
                    // view.
                    activity.placeOrderButtonView.setPostOrder(response.body() ?: PostOrder())

                    activity.analyticsTracker?.invoke(
                        AnalyticsEvent
                            .OrderCreated(activity.placeOrderButtonView.postOrder.getiOrderId() ?: ""),
                    )

                    AppConstants.isLocationUpdating = false
                    // True only when the order's flow type equals AppConstants.m4bTypeValue; a
                    // null flow type is compared as an empty string.
                    val shouldSubmitLocation =
                        AppConstants.m4bTypeValue == (activity.placeOrderButtonView
                            .postOrder.orderFlowType ?: "")
                    activity.submitLocationAndCost(shouldSubmitLocation)

                    // A non-empty hash opens the service manual dialog with the order id;
                    // otherwise the order result is reported straight away.
                    val strManualHash = activity.objUtils.getServiceManualHash(response.body())
                    if (!TextUtils.isEmpty(strManualHash)) {
                        DialogUtils.showServiceManualDialog(
                            activity,
                            ServiceManualDataBean(activity.getOrderId(), strManualHash),
                            null,
                            activity.lifecycleScope,
                        )
                    } else {
                        activity.onOrderActionResult(activity.getOrderId())
                    }
                }
            } else {
                // The response message is passed through getOrDefaultError and shown in a dialog
                // titled with the app name.
                val errorMsg: String? = Utils.getOrDefaultError(
                    activity.applicationContext,
                    response.message(),
                )
                activity.showTitledDialog(errorMsg, activity.getString(R.string.app_name))
                // The HTTP status code and message are logged with the order id currently held by
                // the button view.
                Analytics.getInstance().logOrderEvent(
                    ServiceTier.M4B,
                    activity.callFromOf,
                    response.message(),
                    response.code(),
                    OrderFlowStep.PLACE_ORDER,
                    activity.placeOrderButtonView.postOrder.getiOrderId(),
                    RequestOrigin.REMOTE,
                    "orders",
                    activity.prilariaApp.shopDetails.shop.vShopId,
                )
            }
        }

        private fun reportFailure(activity: M4bCheckoutActivity, t: Throwable) {
            // onFailure has no guard of its own, so the finishing and objUtils check is made here
            // before any UI work.
            @Suppress("UNNECESSARY_SAFE_CALL", "ELVIS_OPERATOR_REDUNDANT")
            if (activity.isFinishing || activity.objUtils == null) return
            activity.placeOrderLoading = false
            activity.hideLoader()
            DialogUtils.showServerErrorDialogSafely(activity)
            // No HTTP response exists here, so the status code is logged as null and the
            // throwable's message is used as the reason.
            Analytics.getInstance().logOrderEvent(
                ServiceTier.M4B,
                activity.callFromOf,
                t.message,
                null,
                OrderFlowStep.PLACE_ORDER,
                activity.placeOrderButtonView.postOrder.getiOrderId(),
                RequestOrigin.REMOTE,
                "orders",
                activity.prilariaApp.shopDetails.shop.vShopId,
            )
        }
    }
}
