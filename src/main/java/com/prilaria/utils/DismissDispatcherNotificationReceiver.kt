package com.prilaria.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Takes the order-assignment notification down after its time runs out on Android versions whose
 * notifications have no timeout of their own: [schedule] sets an alarm that brings the notification
 * id back here, and [onReceive] cancels that notification.
 */
class DismissDispatcherNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        if (notificationId == -1) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)
    }

    fun schedule(context: Context, notificationId: Int, delayMillis: Long) {
        val intent = Intent(context, DismissDispatcherNotificationReceiver::class.java)
            .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
        val pendingIntent = PendingIntent.getBroadcast(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, pendingIntent)
    }

    companion object {
        const val EXTRA_NOTIFICATION_ID = "notification_id"
    }
}
