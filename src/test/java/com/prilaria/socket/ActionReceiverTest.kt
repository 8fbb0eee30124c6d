package com.prilaria.socket

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.Utils
import com.prilaria.idleUntil
import com.prilaria.online
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notification action that takes the courier offline (ActionReceiver, declared in the manifest). */
@RunWith(RobolectricTestRunner::class)
class ActionReceiverTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val prefs get() = Utils(app).prefs

    private fun receive() {
        // declared in the manifest; the notification's action delivers to it
        val component = ComponentName(app, ActionReceiver::class.java)
        assertEquals(ActionReceiver::class.java.name, app.packageManager.getReceiverInfo(component, 0).name)
        ActionReceiver().onReceive(app, Intent().setComponent(component))
    }

    @Test
    fun turnsTheCouriersNotificationsOffAndTellsTheScreens() {
        online()
        prefs.saveString("user_id", "u1")
        prefs.saveString("device_token", "tok1")
        prefs.saveBoolean("pref_is_courier_online", true)
        val told = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { told += intent.action!! }
        }, IntentFilter("broadcast_notificationOnOff"))
        val answers = api.answer(rest = mapOf("update_notification_status" to """{"code":200,"message":"ok"}"""))

        receive()
        idleUntil { told.isNotEmpty() }

        val sent = answers.sent("update_notification_status").single()
        assertTrue(sent, sent.startsWith("/api/users/u1/update_notification_status?"))
        assertTrue(sent, sent.contains("bNotification=false") && sent.contains("vDeviceToken=tok1") && sent.contains("current_user=u1"))
        assertFalse(prefs.getBoolean("pref_is_courier_online"))
        assertEquals(listOf("broadcast_notificationOnOff"), told)
    }

    @Test
    fun offlineNothingIsSent() {
        prefs.saveString("user_id", "u1")
        prefs.saveBoolean("pref_is_courier_online", true)
        val answers = api.answer(rest = mapOf("update_notification_status" to """{"code":200}"""))

        receive()
        com.prilaria.idleFor(1)

        assertTrue(answers.asked.isEmpty())
        assertTrue(prefs.getBoolean("pref_is_courier_online"))
    }
}
