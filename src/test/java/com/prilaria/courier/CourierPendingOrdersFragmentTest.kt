package com.prilaria.courier

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourierPendingOrderBinding
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.chat.ChatActivity
import com.prilaria.idleUntil
import com.prilaria.online
import data.repo.ApiServer
import data.repo.answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.common.Utils

/** The courier's home tab: the pending orders near them, and opening an order they offered on. */
@RunWith(RobolectricTestRunner::class)
class CourierPendingOrdersFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val orders = """{"code":200,"message":"No orders near you","user_stats":{"is_online":true,"bNotification":true},
        "notifications":[{"id":"n1","order_id":"o1","name":"Burger Hub","message":"2 burgers","offer_submitted":{"label":"Offer sent","value":true}},
        {"id":"n2","order_id":"o2","name":"Pharmacy One","message":"Vitamins","offer_submitted":{"label":"","value":false}}]}"""

    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<AppCompatActivity>>()

    /** A host left resumed would go on hearing the app's broadcasts and state in later tests. */
    @After
    fun signOut() {
        hosts.forEach { it.close() }
        AppConstants.setUserDetail(null)
    }

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.create().start().resume().get()

    private fun open(): Pair<AppCompatActivity, CourierPendingOrdersFragment> {
        online()
        // a signed-in courier, as the splash reads the saved profile
        app.common.Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        AppConstants.setUserDetail((Gson().fromJson("""{"user":{"iUserId":"u1","mode":"COURIER","isCourier":true}}""", UserDetail::class.java)).also { Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", it) })
        com.prilaria.ScreenKit.androidCallbacks()
        val host = host()
        host.setTheme(R.style.Theme_Prilaria)
        online(host)
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier")
            .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED).commitNow()
        online(fragment.requireContext())
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow()
        return host to fragment
    }

    private fun list(fragment: CourierPendingOrdersFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rvCoPendingOrder)!!

    @Test
    fun showsThePendingOrdersAndOpensTheChatOfAnOfferedOne() {
        val answers = api.answer(rest = mapOf("courier_notifications_v2" to orders))
        val (host, fragment) = open()
        idleUntil { (list(fragment).adapter?.itemCount ?: 0) == 2 }
        assertTrue(answers.sent("users/u1/courier_notifications_v2").isNotEmpty())
        com.prilaria.idleFor(2)
        list(fragment).measure(1080, 1920); list(fragment).layout(0, 0, 1080, 1920)
        val first = CourierPendingOrderBinding.bind(list(fragment).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Burger Hub", first.tvShopName.text.toString())

        first.clContainer.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        assertEquals("o1", next.getStringExtra(AppConstants.EXTRA_ORDER_ID))

        // the chat opened with that intent loads the order it names
        val chat = Robolectric.buildActivity(ChatActivity::class.java, next).setup()
        try {
            idleUntil { answers.sent("\"orderId\":\"o1\"").isNotEmpty() }
            assertTrue(answers.asked.toString(), answers.sent("\"orderId\":\"o1\"").isNotEmpty())
        } finally { chat.pause().stop().destroy() }
    }

    @Test
    fun offlineNothingIsAsked() {
        val answers = api.answer(rest = mapOf("courier_notifications_v2" to orders))
        val host = host()
        host.setTheme(R.style.Theme_Prilaria)
        app.common.Utils(RuntimeEnvironment.getApplication()).prefs.saveString("user_id", "u1")
        val fragment = CourierPendingOrdersFragment.newInstance(true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "courier").commitNow()
        com.prilaria.idleFor(2)
        assertTrue(answers.sent("courier_notifications_v2").isEmpty())
        assertEquals(0, list(fragment).adapter!!.itemCount)
    }
}
