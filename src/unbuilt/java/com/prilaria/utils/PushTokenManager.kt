package com.prilaria.utils

import android.content.Context
import app.common.Logger
import app.push.PushProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.prilaria.R

class PushTokenManager(private val context: Context) {

    private val topic = "Message"

    fun refreshToken() {
        // Firebase is used whenever Google services exist, even if Huawei services are also
        // present.
        if (ApiAvailabilityHelper.isHmsOnly()) {
            fetchHuaweiToken()
        } else {
            fetchFirebaseToken()
        }
    }

    private fun fetchFirebaseToken() {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)

        // The token arrives asynchronously. A failure is only logged, so the stored token stays
        // unchanged.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onFirebaseToken(token) }
            .addOnFailureListener { e ->
                Logger.errorWithThrowable("tlog1 PushTokenManager - Firebase token fetch failed", e)
            }
    }

    private fun onFirebaseToken(token: String) {
        saveToken(token, PushProvider.FIREBASE)
        PrilariaApp.cleverTapApi?.pushFcmRegistrationId(token, true)
    }

    private fun fetchHuaweiToken() {
        try {
            // This call is blocking and may throw, so any failure is caught and logged, and
            // nothing is saved.
            val token = HmsInstanceId.getInstance(context)
                .getToken(context.getString(R.string.huawei_app_id), "HCM")

            saveToken(token, PushProvider.HUAWEI)

            // CleverTap 6 registers a Huawei token through its own call.
            PrilariaApp.cleverTapApi?.pushHuaweiRegistrationId(token, true)
        } catch (e: Exception) {
            Logger.errorWithThrowable("tlog1 PushTokenManager - Huawei token fetch failed", e)
        }
    }

    private fun saveToken(token: String, provider: PushProvider) {
        val app = PrilariaApp
        // The provider is stored next to the token so later readers know which service issued it.
        app.getInstance().getPreferences().putString("device_token", token)
        app.getInstance().getPreferences().putString("device_token_provider", provider.value)

        // The flag is set once, on the first token saved while the user is logged in, and is never
        // cleared here.
        if (!app.getInstance().getPreferences().getBoolean("is_regular_after_update")) {
            if (AppPrefs.isLoggedIn()) {
                app.getInstance().getPreferences().putBoolean("is_regular_after_update", true)
            }
        }

        Logger.debug("tlog1 PushTokenManager - Token: $token, Provider: ${provider.value}")
    }
}
