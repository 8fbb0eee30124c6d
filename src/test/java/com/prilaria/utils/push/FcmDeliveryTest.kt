package com.prilaria.utils.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push as Google Play services delivers it: the c2dm broadcast reaches Firebase's receiver
 * (FirebaseInstanceIdReceiver, declared in the manifest as firebase-messaging's own manifest does), which starts
 * MyFirebaseMessagingService with the message; the service shows it.
 */
@RunWith(RobolectricTestRunner::class)
class FcmDeliveryTest {

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    private fun <T> await(what: String, read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun aDeliveredPushReachesTheMessagingServiceAndShows() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "42")

        // A high-priority message (Google Play services then marks the broadcast foreground): the receiver starts the service.
        val delivered = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            .putExtra("from", "sender").putExtra("title", "Order 7").putExtra("message", "Your courier is near")
            .putExtra("order_id", "7")
        app.sendBroadcast(delivered)

        val started = await("started service") { shadowOf(app).nextStartedService }
        assertEquals(MyFirebaseMessagingService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = await("notification") { notifications.allNotifications.singleOrNull() }
        assertEquals("Order 7", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        service.destroy()
    }
}
