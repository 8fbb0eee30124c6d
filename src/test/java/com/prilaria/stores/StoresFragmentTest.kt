package com.prilaria.stores

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.categories.CategoryDetailFragment
import com.prilaria.chat.AdvanceWebviewActivity
import com.prilaria.service.ServiceDetailActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home tab of a user who skipped signing in: the categories of the server's home answer, a popular shop that is
 * not a Prilaria service opening the shop screen, an offer row opening its banner's web page, and a category opening
 * its page (the skip-mode category page) over the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StoresFragmentTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val homeRequests = CopyOnWriteArrayList<String>()

    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    /**
     * The home screen is closed (left resumed, it goes on hearing the app's broadcasts in later tests), and the
     * preferences AppPrefs keeps for the whole JVM would hold this test's values for later tests.
     */
    @org.junit.After
    fun cleanUp() {
        home?.close()
        Screens.prefs().forEach { prefs -> listOf("is_skip", "current_lat", "current_long").forEach { prefs.remove(it) } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    fun listsTheCategoriesAndOpensOne() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/shops?")) {
                    homeRequests += request.path!!
                    return MockResponse().setBody("""{"code":200,"data":{"all_top_categories":[{"id":14,"name":"Bakeries","name_en":"Bakeries"},{"id":15,"name":"Pharmacies","name_en":"Pharmacies"}],
                        "recent_orders_shop":[{"vShopId":"s-9","vName":"Bayt Coffee","vEnName":"Bayt Coffee","prilaria_service":false}],
                        "global_promotions":[{"id":3,"banner_target":"webpage","banner_target_value":"https://example.com/offer","name":"Weekend offer"}]}}""")
                }
                return MockResponse().setBody(if (request.path!!.startsWith("/graphql")) """{"data":null}""" else "{}")
            }
        }
        Screens.prefs().forEach {
            it.saveBoolean("is_skip", true)
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup().also { home = it }.get()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragment>().first()
        val list = { tab.view?.findViewById<RecyclerView>(R.id.rvCategories) }
        Screens.waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }
        com.prilaria.service.idleUntilAnswered { homeRequests.isNotEmpty() } // the home asks for its shops more than once: each answer bound before a row is touched

        assertTrue(homeRequests.any { "all_top_categories" in it && "24.7136" in it })
        val rows = list()!!
        Screens.waitFor { rows.childCount >= 2 }
        val labels = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvCategoryLabel)!!.text.toString() }
        assertTrue(labels.containsAll(listOf("Bakeries", "Pharmacies")))

        val popular = tab.view!!.findViewById<RecyclerView>(R.id.rvPopular)!!
        Screens.waitFor { popular.childCount >= 1 }
        touchAfterScrolling { popular.getChildAt(0) }
        val shopScreen = shadowOf(home).nextStartedActivity
        assertEquals(ServiceDetailActivity::class.java.name, shopScreen.component!!.className)
        assertEquals("s-9", app.shopDetails.shop.vShopId)
        assertEquals("s-9", shopScreen.getStringExtra(AppConstants.shopIdKey))

        // An offer row opens its banner's target, a web page here.
        val offers = tab.view!!.findViewById<ViewPager2>(R.id.vpOffer)!!
        Screens.waitFor { ((offers.getChildAt(0) as RecyclerView).childCount) >= 1 }
        touchAfterScrolling { (offers.getChildAt(0) as RecyclerView).getChildAt(0) }
        val offerPage = shadowOf(home).nextStartedActivity
        assertEquals(AdvanceWebviewActivity::class.java.name, offerPage.component!!.className)
        assertEquals("https://example.com/offer", offerPage.getStringExtra(AppConstants.urlKey))

        touchAfterScrolling { rows.getChildAt(labels.indexOf("Pharmacies")) }
        Screens.waitFor { home.supportFragmentManager.findFragmentById(R.id.homeOverlay) != null }
        val page = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as CategoryDetailFragment
        assertEquals(15, page.requireArguments().getInt(BaseCategoryFragment.categoryIdKey))
        // the page covers the whole home, tabs and all
        Screens.waitFor { page.view?.height == home.findViewById<View>(R.id.homeOverlay)!!.height }
        assertEquals(home.findViewById<View>(R.id.homeOverlay)!!.height, page.requireView().height)
    }

    /** A finger on the view [shown] gives once the home has settled and is scrolled to show it (a list may have rebound its rows). */
    private fun touchAfterScrolling(shown: () -> View) {
        com.prilaria.service.idleUntilAnswered { true }
        val view = shown()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        com.prilaria.service.idleUntilAnswered { true }
        com.prilaria.touchShown(shown())
    }
}
