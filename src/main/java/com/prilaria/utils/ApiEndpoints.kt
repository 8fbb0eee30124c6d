package com.prilaria.utils

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import network.ApiClient
import app.config.ConfigHolder
import app.common.Logger
import app.common.Utils

class ApiEndpoints(private val utils: Utils) {

    private val context: Context = utils.context

    private val dialog by lazy { Dialog(utils.context) }

    fun onStart() {}

    fun onStop() {}

    /**
     * getter for socket auth url
     */
    val authUrl: String
        get() {
            // The stored base url picks the socket host; an empty value falls back to the build's default
            val storedUrl = utils.prefs.getUniString("pref_base_url")
            // With no stored value, a staging build uses the staging host and any other build production.
            val baseUrl = if (!TextUtils.isEmpty(storedUrl)) {
                storedUrl
            } else if (AppUtils.isStagingBuild()) {
                "https://api.staging.prilaria.co/v6/"
            } else {
                "https://api.prilaria.co/v6/"
            }

            // The host is picked by exact string match, so a base url missing its trailing slash
            // falls to the last branch.
            val sktUrl = if (baseUrl == "https://api.prilaria.co/v6/") {
                String.format(
                    "wss://ws.prilaria.co/cable?user_id=%1s&token=%2s",
                    AppPrefs.userId, AppPrefs.authToken
                )
            } else if (baseUrl == "https://api.staging.prilaria.co/v6/") {
                String.format(
                    "wss://ws.staging.prilaria.co/cable?user_id=%1s&token=%2s",
                    AppPrefs.userId, AppPrefs.authToken
                )
            } else {
                // Any other base url builds a per-environment host from the stored
                // "pref_base_url_pr" value.
                String.format(
                    "wss://ws-pr-%1s.prilaria.link/cable?user_id=%2s&token=%3s",
                    utils.prefs.getUniString("pref_base_url_pr"), AppPrefs.userId, AppPrefs.authToken
                )
            }

            // The log is cut before "&token=" so the auth token never reaches the log output.
            Logger.debug("tlog1 ActionCable::getAuthUrl - ${sktUrl.substringBefore("&token=")}")

            return sktUrl
        }

    /**
     * getter for custom base url
     */
    val customBaseUrl: String
        get() = ConfigHolder.config.baseUrl

    /**
     * getter for custom alternative base url
     */
    val customAltBaseUrl: String
        get() = ConfigHolder.config.businessBaseUrl

    /**
     * getter for payment url
     */
    val paymentUrl: String
        get() {
            // A configured custom base url takes precedence over the build type, and the payment
            // path is appended to it.
            return if (!TextUtils.isEmpty(customBaseUrl)) {
                "$customBaseUrl/pay"
            } else if (AppUtils.isStagingBuild()) {
                ApiClient.PAYMENT_DEV
            } else {
                ApiClient.PAYMENT_LIVE
            }
        }

    /** The pusher auth url under the name the pusher client reads. */
    val urlPusherAuth: String
        get() = pusherAuthUrl

    /**
     * getter for pusher auth url
     */
    val pusherAuthUrl: String
        get() {
            //live production
            var baseUrl = "https://api.prilaria.co/v6/"

            // An empty custom base url keeps the production default.
            if (!TextUtils.isEmpty(customBaseUrl)) {
                baseUrl = customBaseUrl
            }

            // Known hosts already end in "/", so only "v6/" is stripped before appending the path.
            val hostUrl: String = if (baseUrl == "https://api.staging.prilaria.co/v6/" || baseUrl == "https://api.prilaria.co/v6/") {
                baseUrl.replace("v6/", "") + "pusher/order_dispatcher/auth"
            } else {
                // Other hosts get an "/api/" prefix; a base without a trailing "/v6/" keeps its
                // whole path.
                baseUrl.replace("v6/", "") + "/api/pusher/order_dispatcher/auth"
            }

            return hostUrl
        }

    /**
     * getter for custom alternative server url label
     */
    val customAltBaseUrlLabel: String
        get() {
            // An empty value shows the default label instead of a blank entry.
            val label: String = if (TextUtils.isEmpty(customAltBaseUrl)) {
                "Default - tap to change"
            } else {
                customAltBaseUrl
            }

            return label
        }

    /**
     * getter for custom server url label
     */
    val customBaseUrlLabel: String
        get() {
            val label: String = if (TextUtils.isEmpty(customBaseUrl)) {
                "Default - tap to change"
            } else {
                customBaseUrl
            }

            return label
        }

    /**
     * getter for become mrsooler verify url
     */
    val becomeMrsoolerVerifyUrl: String
        get() = if (AppUtils.isStagingBuild()) {
            ApiClient.DYNAMIC_PAGE_BECOMEMRSOOLER_VERIFY_STAGING
        } else {
            ApiClient.DYNAMIC_PAGE_BECOMEMRSOOLER_VERIFY_LIVE
        }

    /**
     * Lets a staging build point the app at another server: the url typed in is stored as
     * "pref_base_url" and the config is loaded again.
     */
    fun changeBaseUrl() {
        val input = android.widget.EditText(context).apply { setText(customBaseUrl) }
        val save = android.widget.Button(context).apply { text = context.getString(android.R.string.ok) }
        save.setOnClickListener {
            utils.prefs.saveUniString("pref_base_url", input.text.toString().trim())
            ConfigHolder.loadConfig()
            dialog.dismiss()
        }
        dialog.setContentView(android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(input)
            addView(save)
        })
        dialog.show()
    }
}
