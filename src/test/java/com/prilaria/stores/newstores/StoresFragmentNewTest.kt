package com.prilaria.stores.newstores

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.stores.Screens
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
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The home tab: the promoted sections of the server's home answer, and a store opening its detail screen. */
@RunWith(RobolectricTestRunner::class)
class StoresFragmentNewTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val queries = CopyOnWriteArrayList<String>()

    private val labels = """{"homeScreen":{"discoverPrilaria":"Discover","discoverPrilariaIcon":"","welcomeMessage":"Welcome","recentOrders":"Recent orders","showMore":"More","prilariaSpecialServices":"Services","mboDiscountIcon":"","m4bDiscountIcon":"","goldbarIcon":"","trueMenuPriceIcon":"","subscriptionSavedAmount":null,"informationSection":null}}"""

    private fun shop(id: String, name: String) =
        """{"id":"$id","name":"$name","logo":"","nameEn":"$name","topListingPromotion":null,"banner":null,"hasM4bDiscount":false,"prilariaDirect":false,"hasMboDiscount":false,"hasGoldbarCashback":false,"hasTrueMenuPrice":false,"isPrilariaService":false,"menuType":"grocery","type":"shop","storeType":"restaurant","subscriptions":null,"prilariaBlackStoreStatus":"none"}"""

    private fun answer(home: String) {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (request.path!!.startsWith("/graphql")) {
                    queries += body
                    return MockResponse().setBody(
                        when {
                            "HomeScreen" in body -> home
                            "RecentOrders" in body -> """{"data":{"labels":{"homeScreen":{"discoverPrilaria":"","discoverPrilariaIcon":"","welcomeMessage":"","recentOrders":"","showMore":"","prilariaSpecialServices":"","mboDiscountIcon":"","m4bDiscountIcon":"","goldbarIcon":"","trueMenuPriceIcon":"","subscriptionSavedAmount":null}},"recentOrdersSection":null}}"""
                            else -> """{"data":null}"""
                        }
                    )
                }
                return MockResponse().setBody("{}")
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The preferences AppPrefs keeps for the whole JVM would hold this test's values for later tests. */
    @org.junit.After
    fun forgetThePrefs() {
        Screens.prefs().forEach { prefs -> listOf("current_lat", "current_long").forEach { prefs.remove(it) } }
        AppConstants.setUserDetail(null)
    }

    private fun openHome(): HomeActivity {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Screens.online()
        com.prilaria.ScreenKit.androidCallbacks()
        return Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun showsThePromotedStoresAndOpensOne() {
        answer("""{"data":{"__typename":"Query","banners":[],"labels":$labels,"promotedSections":[{"title":"Popular near you","category":{"id":"1","name":"Food","nameEn":"Food"},"serviceType":{"id":"2","name":"Restaurants","nameEn":"Restaurants"},"shops":[${shop("301", "Shawarma House")},${shop("302", "Kabsa Corner")}],"id":"9","titleEn":"Popular near you","showMore":false}],"prilariaServicesSection":null,"primarySection":null,"bottomMenuSection":{"butlerAiEnabled":false},"promotionalComponentsHome":{"section":null}}}""")
        val home = openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val sections = { tab.view?.findViewById<ViewGroup>(R.id.llMainPromoted) }
        Screens.waitFor { sections()?.let { "Popular near you" in texts(it) } == true }

        assertTrue(queries.any { "HomeScreen" in it && "24.7136" in it })
        val list = sections()!!.findViewById<RecyclerView>(R.id.rvCategories)!!
        Screens.waitFor { list.childCount >= 2 }
        // the section's title shows above its shops
        assertTrue(com.prilaria.service.shownRect(com.prilaria.shownWord(sections()!!, "Popular near you")!!).top < com.prilaria.service.shownRect(list).top)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.any { "Kabsa Corner" in texts(it) })
        val row = rows.first { "Shawarma House" in texts(it) }

        row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
        com.prilaria.touchShown(row)
        val next = shadowOf(home).nextStartedActivity
        assertEquals("301", next.getStringExtra(AppConstants.shopIdKey))
    }

    /** A banner below the last promoted section lies out of reach until the home is scrolled; touched, it opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aBannerBelowTheLastSectionIsScrolledToAndOpensItsPage() {
        val sections = (1..6).joinToString(",") { n ->
            """{"title":"Section $n","category":{"id":"1","name":"Food","nameEn":"Food"},"serviceType":{"id":"2","name":"Restaurants","nameEn":"Restaurants"},"shops":[${(1..3).joinToString(",") { shop("$n$it", "Shop $n$it") }}],"id":"$n","titleEn":"Section $n","showMore":false}"""
        }
        answer("""{"data":{"__typename":"Query","banners":[{"id":"7","image":"","bannerTargetType":"WEBPAGE","bannerTargetValue":"https://example.com/offer","serviceTypeId":""}],"labels":$labels,"promotedSections":[$sections],"prilariaServicesSection":null,"primarySection":null,"bottomMenuSection":{"butlerAiEnabled":false},"promotionalComponentsHome":{"section":null}}}""")
        // the screen's width, which the splash records (ViewUtils.updateScreenSize) and the banner's height follows
        AppConstants.badgeCount = app.resources.displayMetrics.widthPixels
        val home = openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val pages = { tab.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpOffer)?.getChildAt(0) as? RecyclerView }
        Screens.waitFor { (pages()?.childCount ?: 0) == 1 && pages()!!.getChildAt(0).height > 0 }
        val banner = pages()!!.getChildAt(0)
        val sectionsShown = tab.requireView().findViewById<ViewGroup>(R.id.llMainPromoted)!!
        val tabBar = home.findViewById<View>(R.id.homeTabs)!!
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertEquals(6, sectionsShown.childCount)
        assertTrue("${top(banner)} ${top(sectionsShown)} ${sectionsShown.height}", top(banner) >= top(sectionsShown) + sectionsShown.height)
        assertTrue("${top(banner)} ${top(tabBar)}", top(banner) >= top(tabBar))

        banner.requestRectangleOnScreen(android.graphics.Rect(0, 0, banner.width, banner.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${top(banner)} ${banner.height} ${top(tabBar)}", top(banner) + banner.height <= top(tabBar))
        // a signed-in buyer's details, which a banner's click events carry
        AppConstants.setUserDetail(com.prilaria.bean.UserDetail().apply { user = com.prilaria.bean.UserDetail.User().apply { iUserId = "u5"; currency = "SAR" } })
        com.prilaria.touchShown(banner)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(com.prilaria.chat.AdvanceWebviewActivity::class.java.name, next?.component?.className)
        assertEquals("https://example.com/offer", next.getStringExtra(AppConstants.urlKey))
    }

    @Test
    fun showsTheBannersOfTheHomeAnswerInThePromotionPager() {
        answer("""{"data":{"__typename":"Query","banners":[{"id":"b1","image":""},{"id":"b2","image":""}],"labels":$labels,"promotedSections":[],"prilariaServicesSection":null,"primarySection":null,"bottomMenuSection":{"butlerAiEnabled":false},"promotionalComponentsHome":{"section":null}}}""")
        val tab = openHome().supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val pager = { tab.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpOffer) }
        Screens.waitFor { pager()?.adapter?.itemCount == 2 }

        assertEquals(2, pager()!!.adapter!!.itemCount)
    }

    @Test
    fun anErrorAnswerEndsTheLoadingWithoutStores() {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (request.path!!.startsWith("/graphql")) {
                    queries += body
                    return MockResponse().setBody("""{"data":null,"errors":[{"message":"Service unavailable"}]}""")
                }
                return MockResponse().setBody("{}")
            }
        }
        val home = openHome()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val shimmer = { tab.view!!.findViewById<View>(R.id.shimmerLoading)!! }
        Screens.waitFor { queries.any { "HomeScreen" in it } && shimmer().visibility == View.GONE }

        assertEquals(View.GONE, shimmer().visibility)
        assertTrue(tab.view!!.findViewById<ViewGroup>(R.id.llMainPromoted)!!.childCount == 0)
    }
}
