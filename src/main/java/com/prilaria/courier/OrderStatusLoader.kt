package com.prilaria.courier

import android.app.Activity
import android.content.Context
import com.prilaria.R
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.MinMaxBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import network.ApiClient
import app.common.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Coordinator that loads order state from the chat_init and minmax endpoints.
 *
 * - chat_init is loaded first and decides, from its dialog flags, whether minmax is needed.
 * - minmax is loaded only when no order dialog is flagged.
 * - Results are reported through [OrderStatusListener.onOrderReady].
 *
 * Usage:
 *   OrderStatusLoader(context, utils, orderId, listener).loadChatInit()
 */
class OrderStatusLoader(
    val mContext: Context,
    private val objUtils: Utils,
    private val orderId: String,
    val listener: OrderStatusListener,
) {
    /**
     * Both results start null and are filled by the callbacks; onOrderReady can pass a null
     * minMaxBean when chat_init reports without waiting for minmax.
     */
    var chatInitModel: ChatInitModel? = null
    var minMaxBean: MinMaxBean? = null
    var minMaxLoaded = false
    var chatInitLoaded = false

    // When true, chat_init reports right away instead of loading minmax.
    var skipMinMax = false

    interface OrderStatusListener {
        /**
         * Called with the loaded order data.
         * @param orderInfo  populated from the chat_init response.
         * @param minMaxBean populated from the minmax response; null if it has not been loaded.
         */
        fun onOrderReady(orderInfo: ChatInitModel?, minMaxBean: MinMaxBean?)

        /** Called with an error message; empty when there is no network. */
        fun showError(message: String)
    }

    /**
     * Calls the chat_init endpoint and delegates flag checking to [checkDialogFlags].
     * Loads minmax when no order dialog is flagged; otherwise fires [OrderStatusListener.onOrderReady] right away.
     */
    fun loadChatInit() {
        // Offline is reported with an empty message, so the listener can tell it apart from a
        // server error.
        if (!Utils.isNetworkAvailable(mContext)) {
            listener.showError("")
            return
        }
        val params = java.util.HashMap<String?, String?>()
        params["with_messages"] = "0"
        params["with_menu"] = "0"
        // The "" + prefix turns a null preference into the text "null" rather than leaving the
        // parameter out.
        params["current_user"] = "" + objUtils.prefs?.getString("user_id")
        if (!objUtils.isLocationTrackingOff()) {
            // Coordinates are sent only while location tracking is on; otherwise the request
            // carries no position.
            params["current_latitude"] = "" + objUtils.latLng.latitude
            params["current_longitude"] = "" + objUtils.latLng.longitude
        }

        ApiClient.service().getOrder(orderId, params).enqueue(object : Callback<ChatInitModel?> {
            override fun onFailure(call: Call<ChatInitModel?>, t: Throwable) {
                listener.showError(mContext.getString(R.string.msg_error_server_issue))
            }

            override fun onResponse(
                call: Call<ChatInitModel?>,
                response: Response<ChatInitModel?>
            ) {
                if (!response.isSuccessful) {
                    listener.showError(response.message())
                    return
                }

                chatInitModel = response.body()
                // Set before the null and code checks, so a null body or an error code still
                // counts as loaded for loadMinMax.
                chatInitLoaded = true
                val model = chatInitModel ?: run {
                    listener.showError(mContext.getString(R.string.msg_error_server_issue))
                    return
                }

                // A body can arrive with HTTP success and still carry an error code; 300 or more
                // is treated as a failure and stops before minmax.
                if (model.code >= 300) {
                    listener.showError(model.message)
                    return
                }

                // Without a flagged order dialog, minmax is loaded first.
                // Otherwise, fire immediately with whatever minmax data is present.
                if (!checkDialogFlags(model) && !skipMinMax) {
                    loadMinMax()
                } else {
                    // With a flagged dialog or skipMinMax set, this reports without loading
                    // minmax; minMaxBean is whatever an earlier load left, often null.
                    listener.onOrderReady(chatInitModel, minMaxBean)
                }
            }
        })
    }

    /**
     * Calls the minmax endpoint and fires [OrderStatusListener.onOrderReady] once chat_init has
     * also completed.
     */
    fun loadMinMax() {

        val params = java.util.HashMap<String?, String?>()
        // The courier id comes from AppPrefs here, not from objUtils.prefs as in chat_init.
        params["iCourierId"] = "" + AppPrefs.userId

        ApiClient.service().getMinMaxOffer("" + orderId, params)
            .enqueue(object : Callback<MinMaxBean?> {
                override fun onFailure(call: Call<MinMaxBean?>, t: Throwable) {
                    listener.showError(mContext.getString(R.string.msg_error_server_issue))
                }

                override fun onResponse(
                    call: Call<MinMaxBean?>,
                    response: Response<MinMaxBean?>
                ) {
                    if (!response.isSuccessful) {
                        listener.showError(response.message())
                        return
                    }
                    minMaxBean = response.body()
                    // Marked loaded even when the body is null, in which case a server error is
                    // shown.
                    minMaxLoaded = true
                    val bean = minMaxBean ?: run {
                        listener.showError(mContext.getString(R.string.msg_error_server_issue))
                        return
                    }
                    // 402 closes the screen; any other code of 300 or more is shown as an error
                    if (bean.code >= 300) {
                        // A 402 only closes the chat screen when the context is an Activity; with
                        // any other context the response is dropped silently.
                        if (bean.code != null && bean.code == 402) {
                            if (mContext is Activity) {
                                AppUtils.closeChatScreen(mContext)
                            }
                        } else if (response.body()!!
                                .code != null && response.body()!!.code == 403
                        ) {
                            listener.showError(bean.message)
                        } else {
                            listener.showError(bean.message)
                        }
                        return
                    }

                    // Already-taken and cancelled orders show an error but still fall through, so
                    // onOrderReady can fire after them.
                    if (bean.already_taken == 1) {
                        listener.showError(bean.alreadyTakenMessage)
                    }
                    if (bean.order_status.equals("cancel")) {
                        listener.showError(mContext.getString(R.string.lbl_msg_order_cancel))
                    }

                    // Report only once chat_init has been loaded.
                    if (chatInitLoaded) {
                        listener.onOrderReady(chatInitModel, minMaxBean)
                    }
                }
            })
    }

    // ─────────────────────────── Dialog flag logic ──────────────────────────
    private fun checkDialogFlags(orderInfo: ChatInitModel): Boolean {
        return orderInfo.orderDialogFlags.showWaitingOfferAcceptDialog ||
            orderInfo.orderDialogFlags.showSupersededDialog ||
            orderInfo.orderDialogFlags.showRejectedOfferDialog
    }
}
