/*
 * Takes the answer of an OrderStatusChecker lookup for a Connection: an error shows a toast
 * through the helper's context, and a result stores any non-null MinMaxBean before forwarding
 * offer info.
 */
package com.prilaria.chat

import android.app.Activity
import app.availability.OrderStatusChecker
import app.dialog.DialogUtils
import com.prilaria.bean.MinMaxBean

class MinMaxCallback(private val connection: Connection) : OrderStatusChecker.ResultListener {
    override fun onError(message: String) {
        DialogUtils.showErrorToast(connection.helper.context as? Activity, message)
    }

    override fun onResult(minMax: MinMaxBean?) {
        if (minMax != null) {
            connection.setMinMaxBean(minMax)
        }

        // Runs even when minMax is null, so forwarding uses whatever bean the connection already
        // held.
        connection.forwardOfferInfo(false)
    }
}
