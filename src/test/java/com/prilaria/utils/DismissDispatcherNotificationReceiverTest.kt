package com.prilaria.utils

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPendingIntent

@RunWith(RobolectricTestRunner::class)
class DismissDispatcherNotificationReceiverTest {

    @Test
    fun scheduledAlarmTakesTheAssignmentNotificationDown() {
        val context = RuntimeEnvironment.getApplication()
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.notify(7346, Notification())

        DismissDispatcherNotificationReceiver().schedule(context, 7346, 15000)

        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        val fired = (shadowOf(alarm.operation) as ShadowPendingIntent).savedIntent
        DismissDispatcherNotificationReceiver().onReceive(context, fired)
        assertNull(shadowOf(notifications).getNotification(7346))
        assertEquals(7346, fired.getIntExtra(DismissDispatcherNotificationReceiver.EXTRA_NOTIFICATION_ID, 0))
    }
}
