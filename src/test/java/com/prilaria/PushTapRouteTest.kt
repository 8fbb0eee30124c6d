package com.prilaria

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.common.AppConstants
import app.common.OrderFlow
import com.google.firebase.messaging.RemoteMessage
import com.prilaria.chat.ChatActivity
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.push.MyFirebaseMessagingService
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push: the splash hands its data to home, which opens the screen the push names. */
@RunWith(RobolectricTestRunner::class)
class PushTapRouteTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "42")
        app.getPrefs().saveBoolean("is_profile_complete", true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"data":null}""")
        }
    }

    @After
    fun tearDown() {
        AppConstants.openOrderDirectly = false
    }

    /** The push's notification tapped: the splash starts with the push's data and opens home with it. */
    private fun tapped(vararg data: Pair<String, String>): Intent {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    }

    /** Home as the splash opens it from [start]; returns what home started. */
    private fun homeFrom(start: Intent): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val homeIntent = shadowOf(splash.get()).nextStartedActivity!!
        assertEquals(HomeActivity::class.java.name, homeIntent.component!!.className)
        splash.pause().stop().destroy()
        return openHome(homeIntent)
    }

    private fun openHome(homeIntent: Intent): Intent? {
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
        val next = shadowOf(home.get()).nextStartedActivity
        home.pause().stop().destroy()
        return next
    }

    @Test
    fun anOrderPushOpensItsOrder() {
        val next = homeFrom(tapped("title" to "Order 7", "message" to "Your courier is near", "order_id" to "7"))!!
        assertEquals(BuyerOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("7", next.getStringExtra(AppConstants.orderIdKey))
        assertEquals(app.getString(R.string.lbl_push_notification), next.getStringExtra("call_from"))
    }

    @Test
    fun aDigitalOrderPushOpensItsChat() {
        val next = homeFrom(tapped("title" to "Order 8", "message" to "New message", "order_id" to "8", "is_digital" to "true"))!!
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals("8", next.getStringExtra(AppConstants.orderIdKey))
    }

    @Test
    fun theSplashsOrderLinkOpensTheOrderOfItsFlow() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("prilaria://order?order_id=77&is_digital=false&order_type=${AppConstants.nonM4bTypeValue}"), app, SplashActivity::class.java)
        // The link's order goes on as the push extras the splash puts on its own intent, which openHome copies
        // (home then opens once Branch answered, which it does not under Robolectric).
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val extras = splash.get().intent.extras!!
        splash.pause().stop().destroy()
        val next = openHome(Intent(app, HomeActivity::class.java).putExtras(extras))!!
        assertEquals(BuyerOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("77", next.getStringExtra(AppConstants.orderIdKey))
    }

    /**
     * An Intercom conversation push (conversations off, so it shows as any push) tapped: home hands it to
     * IntercomHelper, which opens Intercom's messenger. Intercom and IntercomHelper start again with this test's
     * Application, as in a fresh process (both keep the first one of this JVM, as in SupportActivityTest).
     */
    @Test
    fun anIntercomConversationPushOpensIntercom() {
        listOf(io.intercom.android.sdk.Intercom::class.java, com.prilaria.support.IntercomHelper::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        val tap = tapped("title" to "Support", "message" to "An agent answered", "type" to "intercom_conversation", AppConstants.extIdKey to "conv5")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val homeIntent = shadowOf(splash.get()).nextStartedActivity!!
        splash.pause().stop().destroy()
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup()
        val opened = ScreenKit.awaitMain { shadowOf(home.get()).nextStartedActivity }
        home.pause().stop().destroy()
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened.component!!.className)
    }

    @Test
    fun aPushNamingNoOrderLeavesHomeShowing() {
        assertNull(homeFrom(tapped("title" to "Deals", "message" to "20% off")))
    }
}
