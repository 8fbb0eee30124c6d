package com.prilaria.utils.push.notification.ridehailing

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActiveRideNotificationServiceTest {

    @Test
    fun activeRidePushKeepsTheRideNotificationInForeground() {
        val data = Bundle().apply {
            putString("title", "Ride in progress")
            putString("message", "Your driver is 2 minutes away")
        }
        val controller = Robolectric.buildService(
            ActiveRideNotificationService::class.java,
            Intent().putExtra("message_data", data)
        ).create().startCommand(0, 1)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("Ride in progress", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Your driver is 2 minutes away", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
