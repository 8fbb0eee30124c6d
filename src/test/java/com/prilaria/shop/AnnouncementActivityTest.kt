package com.prilaria.shop

import android.content.Intent
import android.widget.TextView
import app.common.AppConstants
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The announcement screen (nothing built opens it: opened with the extras its code reads, as from home), which asks
 * the server for the announcement and marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val sent = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<AnnouncementActivity>? = null

    @Before
    fun signedIn() {
        ScreenKit.online()
        ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
    }

    @After
    fun close() {
        ShadowDialog.getLatestDialog()?.dismiss()
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(details: String): AnnouncementActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add(request.path!!)
                return MockResponse().setBody(if ("/details" in request.path!!) details else """{"code":200}""")
            }
        }
        val intent = Intent(app, AnnouncementActivity::class.java)
            .putExtra("call_from", app.getString(R.string.lbl_screen_home))
            .putExtra(AppConstants.shopIdKey, "a-9")
        return Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().also { controller = it }.get()
    }

    @Test
    fun showsTheAnnouncementAndItsButtonOpensTheShop() {
        val activity = open("""{"code":200,"announcement":{"title":"Free delivery week","description":"On every order",
            "action_button_type":2,"action_button_name":"Open shop","action_button_value":"s-3"}}""")
        ScreenKit.awaitMain { activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("Free delivery week", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("On every order", activity.findViewById<TextView>(R.id.tvDetail)!!.text.toString())
        ScreenKit.awaitMain { sent.takeIf { it.size == 2 } }
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/announcements/a-9/details?") && "current_user=u-5" in it })
        assertTrue(sent.toString(), sent.any { it.startsWith("/api/announcements/a-9/update_view_count?") })

        val button = activity.findViewById<TextView>(R.id.tvOpen)!!
        assertEquals("Open shop", button.text.toString())
        button.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, next.component!!.className)
        assertEquals("s-3", next.getStringExtra(AppConstants.shopIdKey))
    }

    @Test
    fun aRefusedAnnouncementShowsTheServersMessage() {
        val activity = open("""{"code":404,"message":"This announcement has ended"}""")
        val dialog = ScreenKit.awaitMain {
            ShadowDialog.getLatestDialog()?.takeIf { "This announcement has ended" in ScreenKit.texts(it.window!!.decorView) }
        }

        assertTrue(dialog.isShowing)
        assertEquals("", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
