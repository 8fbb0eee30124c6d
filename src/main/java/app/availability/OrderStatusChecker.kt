/*
 * Asks the REST service for the min/max offer of one order on behalf of the current courier and
 * reports the outcome through a listener. fetchOrderStatus enqueues an asynchronous Retrofit call.
 * Its callback stores the parsed body in result and then calls exactly one of onSuccess or
 * onError. The exception is code 402, where it calls neither and may close the chat screen
 * instead.
 */
package app.availability

import android.app.Activity
import android.content.Context
import app.common.Utils
import network.ApiClient
import com.prilaria.R
import com.prilaria.bean.MinMaxBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.AppPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderStatusChecker(
    val context: Context,
    private val objUtils: Utils,
    private val orderId: String,
    val listener: ResultListener
) {

    /**
     * Last parsed response body, overwritten by each response and null when the body was empty; a
     * network failure leaves it unchanged.
     */
    var result: MinMaxBean? = null

    interface ResultListener {
        fun onSuccess(result: MinMaxBean?)
        fun onError(message: String)
    }

    fun fetchOrderStatus() {
        val iParam: HashMap<String?, String?> = HashMap()
        // The courier id query parameter comes from stored preferences as a string.
        iParam["iCourierId"] = "" + AppPrefs.userId
        val responseCall = ApiClient.getRestService().getMinMaxOffer("" + orderId, iParam)
        responseCall.enqueue(object : Callback<MinMaxBean?> {
            override fun onResponse(call: Call<MinMaxBean?>, response: Response<MinMaxBean?>) {
                if (response.isSuccessful) {
                    result = response.body()
                    if (result != null) {
                        // Codes below 300 count as success, but the order may still be taken or
                        // cancelled; for example, code 200 with already_taken = 1 yields onError
                        // with alreadyTakenMessage.
                        if (result!!.getCode() < 300) {
                            if (result!!.already_taken != null && result!!.already_taken == 1) {
                                listener.onError(result!!.alreadyTakenMessage)
                                return
                            }
                            // Only the exact status string "cancel" is treated as cancelled, and
                            // its message comes from local resources rather than the server.
                            if (result!!.order_status.equals("cancel")) {
                                val message = context.getString(R.string.lbl_msg_order_cancel)
                                listener.onError(message)
                                return
                            }

                            listener.onSuccess(result)
                            return
                        }
                        // For 402 no listener method is called; the chat screen is closed only
                        // when context is an Activity.
                        if (result!!.getCode() != null && result!!.getCode() == 402) {
                            if (context is Activity) {
                                AppUtils.closeChatScreen(context)
                            }
                        } else if (response.body()!!
                                .getCode() != null && response.body()!!.getCode() == 403
                        ) {
                            listener.onError(result!!.getMessage())
                        } else {
                            // Any other code of 300 or more, 403 included, reports the body's own
                            // message.
                            listener.onError(result!!.getMessage())
                        }
                    } else {
                        // A successful HTTP response with an empty body is reported as a generic
                        // server error.
                        listener.onError(context.getString(R.string.msg_error_server_issue))
                    }
                } else {
                    // HTTP statuses outside 200 to 299 pass Retrofit's status message to the
                    // listener.
                    listener.onError(response.message())
                }
            }

            // Network or conversion failures give the generic message and drop the throwable's
            // details.
            override fun onFailure(call: Call<MinMaxBean?>, t: Throwable) {
                listener.onError(context.getString(R.string.msg_error_server_issue))
            }
        })
    }

}
