package com.prilaria.utils.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.common.AppConstants
import app.places.ChangeCourierOnlineOfflineModeUseCase
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.push.RemoteMessage as HuaweiMessage
import com.prilaria.SplashActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.push.notification.ridehailing.ActiveRideNotificationService
import data.repo.ApiServer
import data.repo.UserRepositoryImp
import data.repo.last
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

/** Pushes as Firebase and Huawei Push Kit hand them to the app's two messaging services. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "42")
    }

    private fun firebase() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    private fun fcm(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun orderPushShowsItsNotificationAndTappingOpensTheAppWithItsData() {
        firebase().onMessageReceived(fcm("title" to "Order 7", "message" to "Your courier is near", "order_id" to "7"))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notifications.allNotifications.single()
        assertEquals("Order 7", shown.title())
        assertEquals("Your courier is near", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("7", tap.getStringExtra("order_id"))
    }

    @Test
    fun rideHailingPushesShowOrStartTheActiveRide() {
        val service = firebase()
        service.onMessageReceived(fcm("type" to "ride_hailing", "title" to "Ride paid", "deep_link" to "prilaria://notification/ride_hailing/payment"))
        assertEquals("Ride paid", notifications.allNotifications.single().title())

        service.onMessageReceived(fcm("type" to "ride_hailing", "ride_id" to "r1", "deep_link" to "prilaria://notification/ride_hailing/active_ride"))
        val started = shadowOf(app).nextStartedService
        assertEquals(ActiveRideNotificationService::class.java.name, started.component!!.className)
        assertEquals("r1", started.getBundleExtra("message_data")!!.getString("ride_id"))
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun aRefreshedTokenIsSentWithTheCourierOnlineSwitch() {
        firebase().onNewToken("tok-9")
        assertEquals("tok-9", app.getPrefs().getString("device_token"))
        assertEquals("firebase", app.getPrefs().getString("device_token_provider"))

        api.error("later")
        ChangeCourierOnlineOfflineModeUseCase(UserRepositoryImp(), app.sessionManager).changeOnlineMode(true, "test").last()
        val sent = api.sent()
        assertTrue(sent, sent.contains("\"deviceToken\":\"tok-9\""))
    }

    @Test
    fun huaweiPushShowsLikeAFirebaseOneAndItsTokenIsKept() {
        val huawei = Robolectric.buildService(MyHuaweiMessagingService::class.java).create().get()
        huawei.onMessageReceived(HuaweiMessage(mapOf("title" to "Order 8", "message" to "Delivered")))
        assertEquals("Order 8", notifications.allNotifications.single().title())

        huawei.onNewToken("hms-1", null)
        assertEquals("hms-1", app.getPrefs().getString("device_token"))
        assertEquals("huawei", app.getPrefs().getString("device_token_provider"))
        huawei.onNewToken("")
        assertEquals("hms-1", app.getPrefs().getString("device_token"))
    }

    @Test
    fun signedOutUsersGetNoPushButCleverTapOnes() {
        AppPrefs.clearLocalData(app)
        firebase().onMessageReceived(fcm("title" to "Order 7", "message" to "Your courier is near"))
        assertTrue(notifications.allNotifications.isEmpty())

        firebase().onMessageReceived(fcm("wzrk_pn" to "true", "title" to "Deals", "message" to "20% off"))
        assertEquals("Deals", notifications.allNotifications.single().title())
    }

    @Test
    fun aNotificationPayloadsTitleAndBodyShowInThePushsPlace() {
        // A Firebase message with a notification block, as the Firebase library hands it to the service.
        firebase().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Order 9")
            putString("gcm.n.body", "Picked up")
            putString("order_id", "9")
        }))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notifications.allNotifications.single()
        assertEquals("Order 9", shown.title())
        assertEquals("Picked up", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("9", shadowOf(shown.contentIntent).savedIntent.getStringExtra("order_id"))
    }

    @Test
    fun intercomPushesAreLeftToIntercomAndAConversationPushPostsNothing() {
        val service = firebase()
        service.onMessageReceived(fcm("receiver" to "intercom_sdk", "intercom_push_type" to "notification", "conversation_id" to "c1", "message" to "Agent replied"))
        assertTrue(notifications.allNotifications.isEmpty())

        // While Intercom's messenger is in front (as the app's activity callbacks hear it resumed), a conversation push
        // only plays the tone (Robolectric has no ringtone to play).
        app.lifecycleCallbacks.onActivityResumed(Robolectric.buildActivity(io.intercom.android.sdk.m5.IntercomRootActivity::class.java).get())
        try {
            service.onMessageReceived(fcm("type" to "intercom_conversation", "title" to "Support", "message" to "Agent replied"))
            assertTrue(notifications.allNotifications.isEmpty())
        } finally {
            AppConstants.isIntercomRootActive = false
        }
        // Elsewhere in the app, the same push shows as any other.
        service.onMessageReceived(fcm("type" to "intercom_conversation", "title" to "Support", "message" to "Agent replied"))
        assertEquals("Support", notifications.allNotifications.single().title())
    }

    @Test
    fun aRideHailingPushWithAnUnknownLinkShowsButStartsNoRide() {
        firebase().onMessageReceived(fcm("type" to "ride_hailing", "title" to "Ride", "deep_link" to "prilaria://notification/ride_hailing/unknown"))
        assertEquals("Ride", notifications.allNotifications.single().title())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
