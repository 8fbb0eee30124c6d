package com.prilaria.notification

import android.content.Intent
import com.prilaria.toastsOver
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.coupon.Screens17
import com.prilaria.tapShownWord
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The Notifications tab as the home's tab bar opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    @get:Rule
    val api = ApiServer()

    @Before
    fun signIn() = Screens17.signedInOnline()

    @After
    fun forget() = Screens17.forget()

    private fun openNotifications(list: String, beforeTap: (HomeActivity) -> Unit = {}): HomeActivity {
        Screens17.answer(api.server, "/notifications" to list, "/read_notification" to """{"code":200}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Screens17.app, HomeActivity::class.java)).setup().get()
        ScreenKit.awaitMain { com.prilaria.shownWord(home.window.decorView, "Notifications") }
        beforeTap(home)
        tapShownWord(home, "Notifications")
        return home
    }

    @Test
    fun theTabListsTheNotificationsAndATappedUnreadOneIsMarkedRead() {
        val home = openNotifications("""{"code":200,"unread":1,"notifications":[
            |{"id":"n1","title":"Order delivered","message":"Your burger has arrived","created_at":"2 min ago","is_read":false},
            |{"id":"n2","title":"Weekend offer","message":"20% off pizza","created_at":"Yesterday","is_read":true}]}""".trimMargin())
        val shown = ScreenKit.awaitMain { Screens17.texts(home).takeIf { "Weekend offer" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Order delivered", "Your burger has arrived", "2 min ago", "20% off pizza")))

        tapShownWord(home, "Order delivered")
        val read = generateSequence { api.server.takeRequest(5, TimeUnit.SECONDS) }.first { "/read_notification" in it.path!! }
        assertEquals("PATCH", read.method)
        assertEquals("/api/users/u17/read_notification?notification_id=n1", read.path)
        val list = home.findViewById<RecyclerView>(R.id.rvNotifications)!!
        // the tapped row loses its unread dot
        ScreenKit.awaitMain { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.vUnread)?.takeIf { it.visibility == View.INVISIBLE } }
    }

    @Test
    fun aRefusedListShowsItsMessage() {
        // the toasts are watched from before the tap: the answer may be bound while the tap is let through
        var toasts = emptyList<String>()
        openNotifications("""{"code":422,"message":"Notifications are not available now"}""") { toasts = toastsOver(it) }
        ScreenKit.awaitMain { toasts.takeIf { "Notifications are not available now" in it } }
    }
}
