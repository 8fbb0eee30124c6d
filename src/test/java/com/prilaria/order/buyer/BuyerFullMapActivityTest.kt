package com.prilaria.order.buyer

import android.app.Activity
import android.view.View
import app.common.AppConstants
import app.graphql.input.OrderStatus2
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import data.repo.ApiServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen courier map as the chat's "track courier" opens it (the order travels in the intent). */
@RunWith(RobolectricTestRunner::class)
class BuyerFullMapActivityTest {
    @get:Rule
    val api = ApiServer()

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<BuyerFullMapActivity>>()

    @After
    fun forget() {
        opened.forEach { it.pause().stop().destroy() }
        Screens17.forget()
    }

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun open(status: OrderStatus2) = Robolectric.buildActivity(
        BuyerFullMapActivity::class.java,
        BuyerFullMapActivity.createIntent(Screens17.app, OrderDetailAnswer.data(status = status))
    ).also { opened += it }.setup().get().also { settle() }

    @Test
    fun theMapShowsTheCourierAndClosingHandsTheOrderBack() {
        val map = open(OrderStatus2.DELIVERING)
        assertFalse(map.isFinishing)
        assertTrue(texts(map).toString(), texts(map).containsAll(listOf("Khalid", "4.8", "120")))
        assertFalse(map.findViewById<View>(R.id.clCall)!!.isShown) // the courier's call is offered on the order's own screen

        map.findViewById<View>(R.id.imgClose)!!.performClick()
        assertTrue(map.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        val result = shadowOf(map).resultIntent
        assertFalse(result.getBooleanExtra(AppConstants.showChatKey, true))
        assertTrue(result.getStringExtra(AppConstants.dataKey)!!.contains("Burger Hub"))
    }

    /** The courier card's chat, with no unread message, shows its icon; touched, it closes the map for the order's chat. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theCourierCardsChatClosesTheMapForTheChat() {
        val map = open(OrderStatus2.DELIVERING)
        val chat = map.findViewById<View>(R.id.clChat)!!
        com.prilaria.touchShown(chat)
        assertTrue(map.isFinishing)
        assertTrue(shadowOf(map).resultIntent.getBooleanExtra(AppConstants.showChatKey, false))
    }

    @Test
    fun aDeliveredOrderHasNothingToTrackAndCloses() {
        assertTrue(open(OrderStatus2.DELIVERED).isFinishing)
    }
}
