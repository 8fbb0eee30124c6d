package com.prilaria.me

import androidx.appcompat.app.AppCompatActivity
import app.binding.BtabMeRevisedBinding
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.me.meemcard.MeemCashbackActivity
import com.prilaria.support.SupportActivity
import com.prilaria.utils.AppPrefs
import android.widget.Button
import app.binding.BottomsheetChangeOrderReceivingModeBinding
import app.common.AppConstants
import app.common.Utils
import app.graphql.input.OrderReceivingMode
import com.prilaria.bean.UserDetail
import data.repo.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The Me tab, hosted as HomePagerAdapter hosts it (a bare MeFragment in the home's fragment manager). */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    private fun openMe(): MeFragment {
        controller.get().setTheme(R.style.Theme_Prilaria)
        val me = MeFragment()
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, me).commitNow()
        ScreenKit.idle()
        return me
    }

    @Test
    fun rowsShowWordsAndOpenTheirScreens() {
        val me = openMe()
        val host = controller.get()

        val texts = ScreenKit.texts(me.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Saved addresses", "Assignment preferences", "Support", "Meem cashback card", "Order receiving mode")))

        val rows = BtabMeRevisedBinding.bind(me.requireView())
        ScreenKit.tap(rows.savedAddressLayout)
        assertEquals(SavedAddressesActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        ScreenKit.tap(rows.customerFeedbackLayout)
        val feedback = shadowOf(host).nextStartedActivity
        assertEquals(UserFeedbackActivity::class.java.name, feedback.component!!.className)
        assertEquals(AppPrefs.getUserId(), feedback.getStringExtra("userId"))

        ScreenKit.tap(rows.supportBuyerLayout)
        assertEquals(SupportActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        ScreenKit.tap(rows.cashbackCardLayout)
        assertEquals(MeemCashbackActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun theReceivingModeRowSwitchesACourierToAssigningAndFetchesTheUserAgain() {
        ScreenKit.online()
        // Stored as well as cached: the Application's start work reads the user from the store on other threads.
        val detail = UserDetail().apply { user = UserDetail.User().apply { iUserId = "u5"; orderReceivingMode = OrderReceivingMode.BIDDING } }
        Utils(RuntimeEnvironment.getApplication()).prefs.saveObject("user_model", detail)
        AppConstants.setUserDetail(detail)
        api.data("""{"updateOrderReceivingMode":{"clientMutationId":null}}""")
        try {
            val me = openMe()
            ScreenKit.tap(BtabMeRevisedBinding.bind(me.requireView()).assigningModeLayout)
            ScreenKit.idle()
            val sheet = BottomsheetChangeOrderReceivingModeBinding.bind(me.childFragmentManager.fragments.single().requireView())
            assertEquals("Change mode", sheet.btnConfirm.text.toString())
            ScreenKit.tap(sheet.btnConfirm)
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive)!!.performClick()

            val sent = mutableListOf<String>()
            fun heard(operation: String) = ScreenKit.awaitMain {
                api.server.takeRequest(10, TimeUnit.MILLISECONDS)?.let { sent += it.body.readUtf8() }
                sent.firstOrNull { operation in it }
            }
            assertTrue(sent.toString(), "\"orderReceivingMode\":\"ASSIGNING\"" in heard("UpdateOrderReceivingMode"))
            heard("query GetUserDetails")
            // a switch that went through counts toward the limit after which the sheet is skipped
            assertEquals(1, Utils(RuntimeEnvironment.getApplication()).prefs.getInt("assigning_mode_change_count"))
        } finally {
            controller.pause().stop().destroy()
            AppConstants.setUserDetail(null)
        }
    }
}
