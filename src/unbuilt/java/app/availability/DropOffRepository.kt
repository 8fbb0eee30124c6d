/*
 * Loads the drop-off locations of the user's other active tracked orders through a GraphQL query
 * and hands them to a listener. loadDropOffs shows a progress dialog, then passes the query
 * through a call chain whose last call receives a success consumer and an error consumer. Both
 * consumers hide the dialog, and each calls exactly one listener method.
 */
package app.availability

import app.common.Utils as AppUtils
import app.dialog.DialogUtils
import utils.graphql.ApiErrorHelper
import app.graphql.GetDropOffLocationQuery
import network.ApiClient
import com.prilaria.bean.OrderDropOff
import ha.g_2
import qz.c_2

object DropOffRepository {

    interface DropOffListener {
        fun onSuccess(orderInfo: ArrayList<OrderDropOff>)
        fun onError(message: String)
    }

    fun loadDropOffs(orderId: String, objUtils: AppUtils, listener: DropOffListener) {
        DialogUtils.showProgressDialogWithDefaults(objUtils.context)

        va.a_2.b(
            ApiClient.getGraphQlClient().query(GetDropOffLocationQuery())
        )
            .f(d00.a_2.b())
            .b(mz.b_2.e())
            .d(
                DropOffSuccessConsumer(objUtils, listener, orderId),
                DropOffErrorConsumer(listener, objUtils)
            )
    }

    private class DropOffSuccessConsumer(
        private val objUtils: AppUtils,
        private val listener: DropOffListener,
        private val orderId: String
    ) : c_2<g_2<GetDropOffLocationQuery.Data>> {

        /**
         * The dialog is hidden first, so it is gone before either listener method runs.
         */
        override fun accept(t: g_2<GetDropOffLocationQuery.Data>) {
            DialogUtils.hideProgressDialog(objUtils.context)

            // Either a non-empty t.d or a missing t.c is reported as an error, with the message
            // derived from t.d.
            if (t.d?.isNotEmpty() == true || t.c == null) {
                listener.onError(ApiErrorHelper.getErrorMessage(objUtils.context, t.d))
            } else {
                val orderDropOffs = ArrayList<OrderDropOff>()

                // A null orders list still reaches onSuccess, as an empty list rather than an
                // error.
                t.c?.me?.activeTrackOrders?.forEach { order ->
                    // Skip the order that is currently being viewed
                    if (orderId != order.id) {
                        // Missing ids become empty strings and missing coordinates 0.0, so an
                        // order without a drop-off location is still added at latitude 0.0,
                        // longitude 0.0.
                        orderDropOffs.add(
                            OrderDropOff(
                                order.id ?: "",
                                order.details?.dropoffLocation?.latitude ?: 0.0,
                                order.details?.dropoffLocation?.longitude ?: 0.0
                            )
                        )
                    }
                }
                listener.onSuccess(orderDropOffs)
            }
        }
    }

    private class DropOffErrorConsumer(
        private val listener: DropOffListener,
        private val objUtils: AppUtils
    ) : c_2<Throwable> {

        override fun accept(error: Throwable) {
            // A throwable without a message is reported as an empty string, and the dialog is
            // hidden after the listener runs, the reverse of the success path.
            listener.onError(error.message ?: "")

            DialogUtils.hideProgressDialog(objUtils.context)
        }
    }
}
