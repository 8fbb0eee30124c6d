package com.prilaria.socket

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.location4.FusedLocationUtils
import app.location4.LocationDispatcher
import com.prilaria.R

/**
 * Base of the app's foreground location services: while running it shows its notification and
 * feeds device location updates to LocationDispatcher, which stores each fix and broadcasts
 * "broadcast_update_coordinates".
 */
abstract class LocationUpdatesService : Service() {

    private var locationUtils: FusedLocationUtils? = null

    protected abstract val notificationId: Int

    protected abstract val notificationText: String

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(notificationId, buildNotification())
        if (locationUtils == null) {
            locationUtils = FusedLocationUtils.createInstance(this, LocationDispatcher(this)).also {
                it.startUpdates()
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        locationUtils?.stopUpdates()
        locationUtils = null
        super.onDestroy()
    }

    private fun buildNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_prilaria_logo_black)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(notificationText)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "Prilaria_location_updates"
    }
}
