package com.prilaria.utils.push

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Pair
import collections.CollectionUtils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.utils.AppUtils
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import app.common.Logger
import app.common.Utils
import dispatcher.DispatcherMessage
import dispatcher.logEvent

/**
 * Reacts to a broadcast saying an assignment notification was cleared, and ignores broadcasts with
 * any other action. It logs an expiry event for the stored bundled assignment and then deletes
 * that stored data. Finally it reports the device state to Sentry as a caught error named
 * "Assignment Dismissed".
 */
class OnDispatcherNotificationClearedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != context.getString(R.string.action_notification_cancelled)) {
            return
        }
        Logger.debug("tlog1 OnDispatcherNotificationClearedReceiver::onReceive action_notification_cancelled")
        val utils = Utils(context)

        try {
            val json = utils.prefs.getString("assignment_data")
            // Absent or empty JSON gives an empty id. A parse result of null gives a null id. In
            // both cases the event log below is skipped.
            val bundledId = if (json.isNullOrEmpty()) "" else Gson().fromJson(json, DispatcherMessage::class.java)?.bundledAssignmentId

            if (!bundledId.isNullOrEmpty()) {
                logEvent(bundledId, "assignment_time_expired_pn", "clear_pn")
            }
        } catch (e: Exception) {
            // Unreadable stored assignment data is ignored
        }
        // This runs after the try block, so the stored data is cleared even when parsing threw.
        utils.prefs.remove("assignment_data")

        val keyguardManager = PrilariaApp.getInstance().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isPhoneLocked = keyguardManager.isKeyguardLocked
        // Each pair holds one boolean as a string such as "true": lock state, screen state, the
        // three permission checks, and whether the app is in the background.
        val dataBundle = CollectionUtils.pairsToList(
            Pair("isPhoneLocked", isPhoneLocked.toString()),
            Pair("isScreenOn", Utils.isScreenInteractive(context).toString()),
            Pair("hasOverlayPermission", AppUtils.canDrawOverlays(context).toString()),
            Pair("hasMiUiOverlayPermission", AppUtils.checkMiuiPermissions(context).toString()),
            Pair("hasFullScreenPermission", AppUtils.areNotificationsEnabled(context).toString()),
            Pair("isAppInBackground", Utils.isAppInBackground(context).toString())
        )
        SentryErrorReporter().logCaughtError("Assignment Dismissed", dataBundle)
    }
}
