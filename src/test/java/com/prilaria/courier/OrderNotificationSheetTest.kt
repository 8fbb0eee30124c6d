package com.prilaria.courier

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.Utils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.OnlineScreenLabels
import com.prilaria.bean.couriernotification.CourierNotificationPrefDataBean
import com.prilaria.idleUntil
import com.prilaria.latestDialogTexts
import com.prilaria.online
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The courier tab's go-offline confirmation (OrderNotificationSheet, as CourierPendingOrdersFragment opens it). */
@RunWith(RobolectricTestRunner::class)
class OrderNotificationSheetTest {
    @get:Rule
    val api = ApiServer()

    private val labels = Gson().fromJson("""{"online_1":"You are online","confirmation_notif":"You will stop receiving orders",
        "offline_2":"Go offline","offline_button":"Go offline","go_offline_warning":"Careful"}""", OnlineScreenLabels::class.java)
    private val prefs = Gson().fromJson("""{"code":200,"data":{"normal_order":{"name":"Normal orders"},"subscribed_services":[]}}""",
        CourierNotificationPrefDataBean::class.java)

    private fun confirm(): AppCompatActivity {
        Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        Utils(RuntimeEnvironment.getApplication()).prefs.saveString("device_token", "tok1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
        OrderNotificationSheet(host, labels, null, prefs, emptyList<Any>()).showGoOfflineDialog()
        idleUntil { latestDialogTexts().contains("You are online") }
        return host
    }

    private fun positive() = com.prilaria.idleFor(2).let { ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.btnPositive)
        ?: error("no positive button among ${latestDialogTexts()}") }

    @Test
    fun confirmingGoesOffline() {
        online()
        val answers = api.answer(rest = mapOf("update_notification_status" to """{"code":200,"message":"ok"}"""))
        val host = confirm()
        assertTrue(latestDialogTexts().any { it.startsWith("You will stop receiving orders") })
        online(host)

        positive().performClick()
        idleUntil { answers.sent("update_notification_status").isNotEmpty() }
        val sent = answers.sent("update_notification_status").single()
        assertTrue(sent, sent.startsWith("/api/users/u1/update_notification_status?") && sent.contains("bNotification=false"))
    }

    @Test
    fun offlineTheConfirmationAsksNothing() {
        val answers = api.answer(rest = mapOf("update_notification_status" to """{"code":200}"""))
        confirm()
        positive().performClick()
        com.prilaria.idleFor(1)
        assertTrue(answers.asked.isEmpty())
    }
}
