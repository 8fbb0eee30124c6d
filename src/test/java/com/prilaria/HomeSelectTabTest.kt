package com.prilaria

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import app.common.Utils
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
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

    @Test
    fun theTabBroadcastSelectsItsTab() {
        AppPrefs.updateLoginType("isLogin")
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
}
