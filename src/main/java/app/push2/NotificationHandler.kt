/*
 * Turns incoming push message data into either a started ride service or a posted notification.
 * onMessage first classifies the message with resolveRoute. Only a PlainKind result goes to
 * dispatch, which starts ActiveRideNotificationService when the deep link's second path segment is
 * active_ride and otherwise posts a notification with a pending intent from NotificationHelper.
 * Every ActionKind result posts a notification with no content intent.
 */
package app.push2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.Utils
import app.common.Logger
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.push.notification.ridehailing.ActiveRideNotificationService
import notification.MessageCallback
import notification.NotificationHelper
import notification.NotificationKind

class NotificationHandler(private val context: Context) : MessageCallback {

    private val notificationHelper: Utils by lazy { Utils(context) }

    private fun dispatch(messageData: Map<String, String>) {
        // Relies on resolveRoute having confirmed that deep_link exists and has at least two path
        // segments; unvalidated data can make this line throw.
        if (Uri.parse(messageData["deep_link"]).pathSegments[1] == "active_ride") {
            startRideService(messageData)
        } else {
            showNotification(messageData, NotificationHelper.createPendingIntent(messageData))
        }
    }

    private fun startRideService(messageData: Map<String, String>) {
        val intent = Intent(context, ActiveRideNotificationService::class.java).apply {
            // Copies every map entry into one Bundle of strings, passed as the single extra
            // message_data.
            putExtra("message_data", Bundle().apply {
                messageData.forEach { (k, v) -> putString(k, v) }
            })
        }

        // From Android O the service is started as a foreground service, which must then call
        // startForeground within the system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    private fun showNotification(messageData: Map<String, String>, pendingIntent: PendingIntent? = null) {
        NotificationHelper.createChannel(context)
        val title = messageData["title"]
            ?: context.getString(R.string.app_name)
        val body = messageData["message"] ?: ""

        // The channel id given to the constructor is replaced by setChannelId below with
        // AppPrefs.notificationChannel, or an empty string when that is null.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
            .setCategory(NotificationCompat.CATEGORY_PROMO)
            .setContentTitle(title)
            .setContentText(body)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_prilaria_logo_black)
            .setColor(ContextCompat.getColor(context, R.color.splash_screen_bg))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setChannelId(AppPrefs.notificationChannel ?: "")
            .setPriority(NotificationHelper.channelImportance())
            .setSound(NotificationHelper.selectSound(context, messageData))

        pendingIntent?.let { builder.setContentIntent(it) }

        val notification = builder.build()
        // The notification is built on every call but posted only when Utils.canShowNotifications
        // allows it.
        if (Utils.canShowNotifications(context)) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting with an id that is already showing replaces that notification, so this id
            // decides whether messages stack.
            val id = NotificationHelper.uniqueId()
            nm.notify(id, notification)
        }
    }

    private fun resolveRoute(messageData: Map<String, String>): NotificationKind {
        // Checks run in order, and the first one that fails picks the kind; only a ride_hailing
        // message whose deep link has host notification, first segment ride_hailing and a second
        // segment in VALID_SUBTYPES reaches PlainKind.
        if (messageData["type"] != "ride_hailing") return NotificationKind.ActionKind.OpenAction

        // A ride_hailing message without deep_link gives SnoozeAction.
        val deepLink = messageData["deep_link"] ?: return NotificationKind.ActionKind.SnoozeAction

        return try {
            val uri = Uri.parse(deepLink)

            when {
                uri.host != "notification" -> {
                    Logger.error("Invalid host: ${uri.host}")
                    NotificationKind.ActionKind.DismissAction
                }

                uri.pathSegments.getOrNull(0) != "ride_hailing" -> {
                    Logger.error("Invalid notification type: ${uri.pathSegments.getOrNull(0)}")
                    NotificationKind.ActionKind.OpenAction
                }

                // Must come before the subtype check so that pathSegments[1] is read only when it
                // exists; an empty path is already caught above by getOrNull(0).
                uri.pathSegments.size < 2 -> {
                    Logger.error("Invalid path segments size: ${uri.pathSegments.size}")
                    NotificationKind.ActionKind.ReplyAction
                }

                !VALID_SUBTYPES.contains(uri.pathSegments[1]) -> {
                    Logger.error("Invalid subtype: ${uri.pathSegments[1]}")
                    NotificationKind.ActionKind.ReplyAction
                }

                else -> NotificationKind.PlainKind
            }
        } catch (e: Exception) {
            // Any exception raised while parsing or inspecting the link is logged and yields
            // ReplyAction.
            Logger.error("Deep link parsing error: ${e.message}")
            NotificationKind.ActionKind.ReplyAction
        }
    }

    companion object {
        /**
         * Allowed second path segments of a ride_hailing deep link; any other value is logged and
         * routed to ReplyAction.
         */
        private val VALID_SUBTYPES = setOf(
            "active_ride",
            "payment",
            "general",
        )
    }

    override fun onMessage(messageData: Map<String, String>) {
        when (val route = resolveRoute(messageData)) {
            NotificationKind.PlainKind -> {
                dispatch(messageData)
            }
            is NotificationKind.ActionKind -> {
                showNotification(messageData)
            }
        }
    }
}
