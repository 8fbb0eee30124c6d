package com.prilaria.utils.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.push.PushNotificationHandler
import com.google.gson.Gson
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import dispatcher.DispatcherMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnDispatcherNotificationClearedReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val json = """{"type":"order-assigned","order_id":"55","bundled_assignment_id":"b-3"}"""

    @Before
    fun courierWithAnAssignment() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveUniString("language", "en") // where the splash keeps the chosen language
        app.getPrefs().saveString("assignment_data", json)
    }

    @Test
    fun swipingTheAssignmentNotificationAwayDropsTheSavedAssignment() {
        PushNotificationHandler(app).notifyAssignment(Gson().fromJson(json, DispatcherMessage::class.java))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(7346)
        val cleared = shadowOf(shown.deleteIntent).savedIntent
        assertEquals(OnDispatcherNotificationClearedReceiver::class.java.name, cleared.component!!.className)
        assertEquals("b-3", cleared.getStringExtra("assignment_id"))

        OnDispatcherNotificationClearedReceiver().onReceive(app, cleared)
        assertNull(app.getPrefs().getString("assignment_data"))
    }

    @Test
    fun anotherBroadcastLeavesTheAssignment() {
        OnDispatcherNotificationClearedReceiver().onReceive(app, Intent("some.other.action"))
        assertEquals(json, app.getPrefs().getString("assignment_data"))
    }
}
