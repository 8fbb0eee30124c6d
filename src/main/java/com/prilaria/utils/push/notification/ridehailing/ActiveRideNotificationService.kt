package com.prilaria.utils.push.notification.ridehailing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.prilaria.R

/**
 * Foreground service started by the ride-hailing push handler for an "active_ride" deep link: it
 * keeps the ride's notification (title and message of the push, passed as the "message_data"
 * bundle) on screen while the ride is going on.
 */
class ActiveRideNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent?.getBundleExtra("message_data")
        val channelId = getString(R.string.notification_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        val body = data?.getString("message") ?: ""
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(data?.getString("title") ?: getString(R.string.app_name))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_prilaria_logo_black)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // Started with startForegroundService, so the notification must be up at once.
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 7347
    }
}
