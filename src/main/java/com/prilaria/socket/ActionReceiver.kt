/*
 * Asks the server to turn push notifications off for the stored user and device token when a
 * broadcast arrives, then runs the app's sync cleanup. onReceive stores the context that
 * getObjUtils needs and then calls turnOffNotifications. That method stops early when there is no
 * network, calling finish first, or when a request has already started on this instance. A 2xx
 * response marks the courier offline and sends a local broadcast, and finish runs after success,
 * HTTP error or failure alike.
 */
package com.prilaria.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.prilaria.bean.NotificationBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp

import app.common.Utils

import java.util.HashMap

import app.push.PushProvider

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import network.ApiClient

class ActionReceiver : BroadcastReceiver() {

    private var utils: Utils? = null
    private var cxt: Context? = null
    private var isLoading: Boolean = false

    /**
     * Builds Utils on first use from the context that onReceive stores; cxt is null before
     * onReceive runs.
     */
    fun getObjUtils(): Utils {
        if (utils == null)
            utils = Utils(cxt!!)
        return utils as Utils
    }

    override fun onReceive(context: Context, intent: Intent) {
        this.cxt = context
        // This must come after the assignment above, because getObjUtils dereferences cxt with !!.
        turnOffNotifications()
    }

    private fun turnOffNotifications() {
        if (!getObjUtils().isNetworkConnected) {
            finish()
            return
        }
        if (isLoading) {
            return
        }
        // This flag is set before the request is queued, so any later call on this same receiver
        // returns at the check above.
        isLoading = true

        val params = HashMap<String, String>()
        params["current_user"] = AppPrefs.userId
        params["auth_token"] = AppPrefs.authToken
        // Concatenating onto an empty string yields a String; a null lookup would become the text
        // "null".
        params["vDeviceToken"] = "" + getObjUtils().prefs.getString("device_token")
        // Falls back to the FIREBASE provider value when no provider is stored.
        params["vTokenType"] = "" + getObjUtils().prefs.getStringOrDefault("device_token_provider", PushProvider.FIREBASE.value)
        params["bNotification"] = "false"


        ApiClient.getApiService().updateNotificationStatus(AppPrefs.userId, params).enqueue(
            object : Callback<NotificationBean> {
                override fun onResponse(
                    call: Call<NotificationBean>,
                    response: Response<NotificationBean>
                ) {
                    // Retrofit treats only 200–299 as successful, so error codes skip the local
                    // updates and go straight to finish.
                    if (response.isSuccessful) {
                        getObjUtils().prefs.saveBoolean("pref_is_courier_online", false)
                        getObjUtils().sendLocalBroadcast("broadcast_notificationOnOff")
                    }
                    finish()
                }

                override fun onFailure(call: Call<NotificationBean>, t: Throwable) {
                    finish()
                }
            }
        )
    }

    /**
     * This is reached from the offline exit and from both callbacks.
     */
    fun finish() {
        PrilariaApp.getInstance().syncManager.cleanUp()
    }
}
