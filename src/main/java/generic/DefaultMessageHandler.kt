package generic

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import notification.MessageCallback
import notification.NotificationHelper

/**
 * Handler for every push type without its own handler (NotificationHandlerFactory): posts the
 * push's title and message as a notification that opens the app with the push data as extras.
 */
class DefaultMessageHandler(private val context: Context) : MessageCallback {

    override fun onMessage(messageData: Map<String, String>) {
        NotificationHelper.createChannel(context)
        val title = messageData["title"] ?: context.getString(R.string.app_name)
        val body = messageData["message"] ?: ""

        val builder = NotificationCompat.Builder(context, AppPrefs.notificationChannel ?: "")
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_prilaria_logo_black)
            .setColor(ContextCompat.getColor(context, R.color.splash_screen_bg))
            .setAutoCancel(true)
            .setPriority(NotificationHelper.channelImportance())
            .setSound(NotificationHelper.selectSound(context, messageData))

        openAppIntent(messageData)?.let { builder.setContentIntent(it) }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(NotificationHelper.uniqueId(), builder.build())
    }

    private fun openAppIntent(messageData: Map<String, String>): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        messageData.forEach { (key, value) -> intent.putExtra(key, value) }
        // The splash and home know a push's launch by "call_from" and its kind by "push_type".
        intent.putExtra("call_from", context.getString(R.string.lbl_push_notification))
        messageData["type"]?.let { intent.putExtra(app.common.AppConstants.pushTypeKey, it) }
        return PendingIntent.getActivity(
            context, NotificationHelper.uniqueId(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
