package com.prilaria

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import app.common.Utils
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.user.UserMode
import com.prilaria.bean.UserDetail
import data.repo.ApiServer
import data.repo.answer
import org.robolectric.shadows.ShadowDialog
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "broadcast_select_Tab" as the courier's go-offline and stuck-order dialogs send it (Utils.broadcastWithExtras with
 * AppConstants.TAB_INDEX) before they bring home to the front: the open home shows that tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSelectTabTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @After
    fun forget() {
        AppConstants.setUserDetail(null)
        com.prilaria.coupon.Screens17.forget()
    }

    @Test
    fun theTabBroadcastSelectsItsTab() {
        AppPrefs.updateLoginType("isLogin")
        com.prilaria.utils.PrilariaApp.getInstance().getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "42")
        app.getPrefs().saveBoolean("is_profile_complete", true)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"data":null}""")
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        val pager = home.get().findViewById<ViewPager2>(R.id.homePager)!!
        home.get().selectTab(HomeActivity.Tab.ORDER)
        shadowOf(Looper.getMainLooper()).idle()
        val orders = home.get().pagerAdapter.tabToPosition(HomeActivity.Tab.ORDER)
        assertEquals(orders, pager.currentItem)

        Utils(app).broadcastWithExtras("broadcast_select_Tab", bundleOf(AppConstants.TAB_INDEX to 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        home.pause().stop().destroy()
    }

    /**
     * A courier touches "Switch to buyer mode" on the takeover banner over their tab: the buyer-mode dialog, whose
     * Switch the server refuses with a warning; its OK selects the tab it names (the orders, for an active order).
     */
    @Test
    fun aRefusedSwitchsWarningSelectsItsTab() {
        com.prilaria.coupon.Screens17.signedInOnline("u1")
        AppConstants.setUserDetail((UserDetail().apply { user = UserDetail.User().apply { iUserId = "u1"; mode = UserMode.COURIER } }).also { Utils(app).prefs.saveObject("user_model", it) })
        api.answer(rest = mapOf("static_labels" to """{"code":200,"popup_labels":{"buyer_mode":{"title":"Order as a buyer","positive_button":"Switch"}}}""",
            "user_preferences" to """{"code":409,"warning":{"title":"Deliver your order first","positive_button":"OK","is_active_order":true}}"""))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        val home = controller.get()
        val banner = { ShadowDialog.getShownDialogs().firstOrNull { home.getString(R.string.switch_to_buyer_mode) in composeTexts(it.window?.decorView) } }
        idleUntil { home.popupLabels.buyerModeLabels != null && banner() != null }
        touchShownText(banner()!!.window!!.decorView, home.getString(R.string.switch_to_buyer_mode))
        tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "Switch")
        idleUntil { latestDialogTexts().contains("Deliver your order first") }
        tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertEquals(home.pagerAdapter.tabToPosition(HomeActivity.Tab.ORDER), home.findViewById<ViewPager2>(R.id.homePager)!!.currentItem)
        controller.pause().stop().destroy()
    }
}
