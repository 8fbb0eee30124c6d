/*
 * Loads the user's delivery lists from the API into shared AppConstants lists, derives unread,
 * undelivered and ID values from them, and drives per-order tracking. fetchOrders sends a request
 * guarded by the fetching flag. On success, handleSuccess rebuilds the lists, updates the view,
 * then calls refreshTrackingState and hands timeline coordinates to ZoneDetectorManager.
 * refreshTrackingState is the only method that sends start and stop requests, broadcasts whether
 * any order is tracked and redraws the list, and both tracking setters end in it. Network calls
 * pass through isViewReady and addCall, and cancelled calls are ignored.
 */
package delivery.tracking

import android.app.Activity
import android.os.Bundle
import network.ApiClient
import app.base.BasePresenter
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.MyOrders
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.monitorzone.OrderLocationInfo
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.AppConstants
import app.common.Utils
import app.dialog.DialogUtils
import app.extensions.notNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.adapter.DeliveryStatus
import app.zone.ZoneDetectorManager

class OrdersPresenterImpl : BasePresenter<OrdersView>(), OrdersPresenter {
    /**
     * Set while a deliveries request is in flight, so loadOrders calls made meanwhile return at
     * once; it is cleared in every onResponse path and in onFailure for calls that were not
     * cancelled.
     */
    private var fetching = false
    /**
     * On first-time loads a comma plus each order ID is appended; nothing here resets it, so
     * repeated first-time loads keep extending it.
     */
    private var trackingIds: String = ""

    override fun setOrderTracking(orderId: String, isTracking: Boolean) {
        getActiveOrders().forEach { order ->
            if (order.iOrderId.equals(orderId, true)) {
                order.setTrack_order(isTracking)
                // Called for the auto-stop broadcast: autostop makes refreshTrackingState send a
                // stop and turn tracking off for this order.
                order.setAutostop_tracking(true)
                // refreshTrackingState runs once for each matching order inside the loop.
                refreshTrackingState()
            }
        }
    }

    override fun loadOrders(isFirstTime: Boolean) {
        fetchOrders(isFirstTime)
    }

    private fun fetchOrders(isFirstTime: Boolean) {
        // Without a screen or network, nothing is sent and no loading indicator shows.
        if (!isViewReady() || fetching) return
        fetching = true
        if (isFirstTime) view?.setLoading(true)

        val params = HashMap<String, String>()
        // The user ID is string-interpolated, and the next call uses toString, so a missing value
        // is sent as the text "null".
        params["iUserId"] = "${view?.screenResult?.prefs?.getString("user_id")}"
        params["request_version"] = "1"

        val call = ApiClient.getApi()
            .getDeliveries(view?.screenResult?.prefs?.getString("user_id").toString(), params)
        addCall(call)

        call.enqueue(object : Callback<MyOrders> {
            override fun onResponse(call: Call<MyOrders>, response: Response<MyOrders>) {
                try {
                    view?.setLoading(false)
                    if (response.isSuccessful) {
                        handleSuccess(response.body(), isFirstTime)
                    } else if (response.code() == 401) {
                        view?.screenResult?.context?.let {
                            AppPrefs.handleSessionExpired(it)
                        }
                    } else {
                        // Other HTTP errors, and exceptions thrown while handling a response, both
                        // end in showError(null).
                        clearErrorMessage()
                    }
                    fetching = false
                } catch (e: Exception) {
                    clearErrorMessage()
                    fetching = false
                }
            }

            override fun onFailure(call: Call<MyOrders>, t: Throwable) {
                // A cancelled call leaves the view and the fetching flag untouched.
                if (call.isCanceled) return
                fetching = false
                view?.setLoading(false)
                clearErrorMessage()
            }
        })
    }

    private fun handleSuccess(data: MyOrders?, isFirstTime: Boolean) {
        // The shared lists are emptied before refilling, so every reader of AppConstants sees only
        // the newest response.
        AppConstants.isDeliveryListingScreenShowing = true
        AppConstants.arrActiveDeliveries.clear()
        AppConstants.arrInActiveDeliveries.clear()

        // Only visible active orders are kept; inactive orders are added unfiltered.
        data?.active?.filter { it.isVisible }
            .notNull { AppConstants.arrActiveDeliveries.addAll(this) }

        data?.inactive.notNull { AppConstants.arrInActiveDeliveries.addAll(this) }

        AppConstants.unreadActiveCount = 0
        // ids collects every kept order ID, active ones first, each prefixed by a comma: orders 12
        // and 15 give ",12,15", which is saved under my_delivery_ids.
        var ids = ""
        AppConstants.undeliveredCount = 0
        AppConstants.arrActiveDeliveries.forEach {
            if (it.unread > 0) AppConstants.unreadActiveCount++
            if (isFirstTime) trackingIds += "," + it.iOrderId
            ids += "," + it.iOrderId
            // undeliveredCount counts the active orders whose status differs from the DELIVERED
            // value.
            if (!it.getvStatus().equals(DeliveryStatus.DELIVERED.value)) AppConstants.undeliveredCount++
        }

        AppConstants.unreadInactiveCount = 0
        AppConstants.arrInActiveDeliveries.forEach {
            if (it.unread > 0) AppConstants.unreadInactiveCount++
            if (isFirstTime) trackingIds += "," + it.iOrderId
            ids += "," + it.iOrderId
        }
        view?.screenResult?.prefs?.run { this.saveString("my_delivery_ids", ids) }

        // The empty state uses the response's message and labels.
        if (getActiveOrders().isEmpty()) {
            view?.showEmptyMessage(data?.activeOrdersMessage, data?.staticLabels)
        } else {
            view?.showDeliveries(getActiveOrders())
        }


        // Tracking is refreshed after the list is shown, so auto start and stop flags from the new
        // data are applied and sent at once; refreshTrackingState redraws the list again.
        refreshTrackingState()

        val timelineOrders = data?.trackedOrderTimeline
        val orderLocations = timelineOrders?.let {
            ArrayList<OrderLocationInfo>().apply {
                it.forEach { orderId ->
                    val (pickup, dropOff) = AppConstants.arrActiveDeliveries.firstOrNull {
                        it.iOrderId?.equals(orderId, true) == true
                    }?.let { it.pickupLocation to it.dropOffLocation } ?: AppConstants.arrInActiveDeliveries.firstOrNull {
                        it.iOrderId?.equals(orderId, true) == true
                    }?.let { it.pickupLocation to it.dropOffLocation } ?: (null to null)

                    // Orders with any missing or zero coordinate are skipped
                    val locationInfo =
                        if ((pickup?.latitude ?: 0.0) == 0.0 || (pickup?.longitude ?: 0.0) == 0.0 ||
                            (dropOff?.latitude ?: 0.0) == 0.0 || (dropOff?.longitude ?: 0.0) == 0.0
                        ) null
                        else OrderLocationInfo(
                            orderId!!,
                            pickup!!.latitude,
                            pickup.longitude,
                            dropOff!!.latitude,
                            dropOff.longitude
                        )

                    locationInfo?.let {
                        add(it)
                    }
                }
            }
        }

        // pendingStrings keeps the whole timeline ID list, unknown and skipped IDs included, when
        // at least one order had usable coordinates, and is null otherwise.
        AppConstants.pendingStrings =
            if (!orderLocations.isNullOrEmpty())
                data?.trackedOrderTimeline else null
        // ZoneDetectorManager always receives a list, which is empty when there is no timeline or
        // no usable order.
        ZoneDetectorManager
            .updateOrders(
                orderLocations ?: emptyList()
            )
    }

    /**
     * Every failure path calls showError with a null message.
     */
    private fun clearErrorMessage() = view?.showError(null)

    override fun updateOrderTracking(orderId: String, isTracking: Boolean) {
        getActiveOrders().forEach { order ->
            if (order.iOrderId.equals(orderId, true)) {
                // This leaves the auto flags alone, but refreshTrackingState still applies them,
                // so an order flagged for auto start or stop ends in that state whatever
                // isTracking was.
                order.setTrack_order(isTracking)
                view?.showDeliveries(getActiveOrders())
                refreshTrackingState()
            }
        }

    }

    override fun onItemClicked(itemPosition: Int) {
        // The read handling runs wrapped in Utils.runSafely.
        Utils.runSafely {
            markItemAsRead(itemPosition)
        }
    }

    /**
     * Returns the shared AppConstants list itself, so changes made through it are seen by every
     * other user of that list.
     */
    override fun getActiveOrders(): MutableList<MyOrdersActive> = AppConstants.arrActiveDeliveries

    /**
     * Auto start is applied before auto stop, so an order flagged both gets a start then a stop
     * and ends untracked; only orders still tracked afterwards count for the broadcast.
     */
    fun refreshTrackingState() {
        // With two orders, one flagged for auto start and one with both flags, three requests go
        // out (start, start, stop) and the broadcast carries true because of the first order.
        var isTrackEnabled = false
        getActiveOrders().forEach { order ->
            if (order.isAutostart_tracking) {
                // sendTrackingStatus returns without sending when offline, but the local flag
                // below changes anyway.
                sendTrackingStatus("start", order.iOrderId)
                order.setTrack_order(true)
            }
            if (order.isAutostop_tracking) {
                sendTrackingStatus("stop", order.iOrderId)
                order.setTrack_order(false)
            }
            if (order.isTrack_order)
                isTrackEnabled = true
        }

        // The broadcast goes out even without network, since sendTrackingRefresh does not check
        // isViewReady.
        sendTrackingRefresh(isTrackEnabled)
        if (isTrackEnabled) view?.showTrackingActive()
        else view?.showTrackingInactive()
        view?.showDeliveries(getActiveOrders())
    }

    private fun sendTrackingStatus(status: String, orderId: String) {
        if (!isViewReady()) return
        val params = HashMap<String, String?>()
        params["iCourierId"] = AppPrefs.getUserId()
        params["status"] = status

        // Live coordinates are used when location tracking is on, otherwise the last values saved
        // in prefs; a null value is sent as the text "null".
        if (view?.screenResult?.isLocationTrackingOff == false) {
            params["current_latitude"] = "${view?.screenResult?.latLng?.latitude}"
            params["current_longitude"] = "${view?.screenResult?.latLng?.longitude}"
        } else {
            params["current_latitude"] =
                "${view?.screenResult?.prefs?.getString("current_lat")}"
            params["current_longitude"] =
                "${view?.screenResult?.prefs?.getString("current_long")}"
        }
        val call = ApiClient.getApi().updateTrackingStatus(orderId, params)
        addCall(call)
        // The status result is not read, because EmptyCallback ignores both outcomes.
        call.enqueue(EmptyCallback())
    }

    private fun sendTrackingRefresh(tracking: Boolean) {
        val bundle = Bundle().apply {
            putBoolean(AppConstants.trackingOnKey, tracking)
        }
        view?.screenResult?.broadcastWithExtras("refresh_tracking_info", bundle)
    }

    /**
     * Both a screen and network are required; calls made without them are dropped with no
     * feedback.
     */
    private fun isViewReady(): Boolean {
        return view?.screenResult != null && Utils.isNetworkAvailable(
            PrilariaApp.getInstance()
        )
    }

    private fun markItemAsRead(itemPosition: Int) {
        // Only an index below the list size is handled, and only an unread item changes state;
        // clicking a read item sends no request.
        if (getActiveOrders().size > itemPosition)
            if (getActiveOrders()[itemPosition].unread > 0) {
                // The unread count drops by one per item, not by the item's unread number.
                AppConstants.unreadActiveCount--
                view?.hideUnreadBadge()
                // The ID is read before resetUnreadAt zeroes the item.
                val orderId = getActiveOrders()[itemPosition].iOrderId
                sendReadReceipt(orderId)
                resetUnreadAt(itemPosition)
            }
    }

    /**
     * Rechecks the bounds, then redraws the list with this item's unread set to 0.
     */
    private fun resetUnreadAt(itemPosition: Int) {
        if (itemPosition < getActiveOrders().size) {
            getActiveOrders()[itemPosition].unread = 0
            view?.showDeliveries(getActiveOrders())
        }
    }

    private fun sendReadReceipt(orderId: String) {
        if (!isViewReady()) return
        val params = HashMap<String, String?>()
        params["iOrderId"] = orderId
        params["iToUserId"] = view?.screenResult?.prefs?.getString("user_id")
        params["current_user_id"] = AppPrefs.getUserId()
        val call = ApiClient.getApi().markMessageRead(orderId, params)
        addCall(call)
        call.enqueue(object : Callback<DefaultBean> {
            // Only failure is handled: a progress dialog is hidden and the default error is shown,
            // with the context passed as an Activity, or null when it is not one. A successful
            // reply is ignored.
            override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                if (call.isCanceled) return
                view?.screenResult?.let {
                    DialogUtils.hideProgressDialog(it.context)
                }
                DialogUtils.showDefaultErrorMessage(view?.screenResult?.context as? Activity)
            }

            override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
            }
        })
    }


    /**
     * Callback for tracking status requests whose outcome is not used.
     */
    private class EmptyCallback : Callback<DefaultBean> {
        override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
            // Empty response callback -- no action required
        }

        override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
            // Empty failure callback -- no action required
        }


    }

}
