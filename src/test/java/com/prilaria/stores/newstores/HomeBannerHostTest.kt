package com.prilaria.stores.newstores

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.common.AppConstants
import app.graphql.HomeScreenQuery
import app.graphql.input.BannerTarget
import app.graphql2.PromotionalComponentFields
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.R
import com.prilaria.SplashActivity
import com.prilaria.bean.GlobalPromotionBean
import com.prilaria.butler.ButlerChatActivity
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.chat.AdvanceWebviewActivity
import com.prilaria.coupon.Screens17
import com.prilaria.idleUntil
import com.prilaria.onScreen
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import data.repo.userDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/**
 * The home tab hands two banner kinds to its host (BaseStoreFragment's PromotionListener): a tag banner that carries
 * a promotional component opens that component's category page over the tabs, the "butler-ai" banner the butler chat.
 * A banner touched on the home a just signed-in buyer reaches from the launcher opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerHostTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun closeHome() {
        controller?.pause()?.stop()?.destroy()
        com.prilaria.forgetPartsBuiltOnce()
        Screens17.forget()
        Screens.forgetThePoint()
        AppConstants.setUserDetail(null)
    }

    private fun homeTab(): Pair<HomeActivity, StoresFragmentNew> {
        app.getPrefs().saveBoolean("is_profile_complete", true)
        Screens.online()
        controller = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true)
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller!!.get()
        return home to home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
    }

    private fun banner(target: BannerTarget, value: String, componentType: String) = GlobalPromotionBean.mapData(
        HomeScreenQuery.Banner(
            bannerTargetType = target, bannerTargetValue = value, id = "7", image = null,
            serviceTypeId = "", storeType = null, menuType = null, verticalId = null, verticalName = null,
            typeName = null, goldbarInformation = null, tmpInformation = null,
            promotionalComponent = HomeScreenQuery.PromotionalComponent(
                "PromotionalComponent",
                Gson().fromJson("""{"id":"55","location":"home","name":"Weekend","nameEn":"Weekend","textColor":"#ffffff","backendName":"weekend","type":"$componentType"}""", PromotionalComponentFields::class.java)
            ),
        )
    )

    @Test
    fun aPromotionalComponentBannerOpensItsCategoryPage() {
        val (home, tab) = homeTab()
        tab.onPromotionClicked(banner(BannerTarget.TAG, "41", "tag"), 0)
        shadowOf(Looper.getMainLooper()).idle()

        val page = home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment
        @Suppress("DEPRECATION")
        val component = page.requireArguments().getParcelable<PromotionalComponent>(BaseCategoryFragment.promotionalComponentTagKey)!!
        assertEquals("55", component.id)
        assertEquals("Weekend", component.nameEn)
    }

    /**
     * A category banner's page shows over the tabs without a back stack entry: Back closes it and the tabs show again,
     * and so does the page's own back arrow; home stays open both times.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun backAndThePagesArrowCloseABannersCategoryPageOverTheTabs() {
        val home = homeFromTheLauncher("7", targetType = "CATEGORY", targetValue = "14").first
        val overlay = home.findViewById<ViewGroup>(R.id.homeOverlay)!!
        val tabs = home.findViewById<View>(R.id.homeTabs)!!
        fun openThePage(): View {
            Screens.touchTheFirstBanner(home)
            val page = (home.supportFragmentManager.findFragmentById(R.id.homeOverlay) as BaseCategoryFragment).requireView()
            assertTrue(onScreen(page) && page.height == overlay.height) // over the tabs, their bar too
            return page
        }
        fun theTabsShow() {
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(home.supportFragmentManager.findFragmentById(R.id.homeOverlay))
            assertTrue(overlay.childCount == 0 && onScreen(tabs) && !home.isFinishing)
        }

        openThePage()
        home.onBackPressedDispatcher.onBackPressed()
        theTabsShow()

        touchShown(openThePage().findViewById(R.id.ivBack)!!)
        theTabsShow()
    }

    @Test
    fun theButlerBannerOpensTheButlerChat() {
        val (home, tab) = homeTab()
        tab.onPromotionClicked(banner(BannerTarget.CUSTOM, "butler-ai", ""), 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ButlerChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * A buyer just signed in, with no profile kept yet, opens the app from the launcher; the home answer holds a banner
     * for each of [ids], to a web page unless [targetType] and [targetValue] say otherwise.
     */
    private fun homeFromTheLauncher(
        vararg ids: String, targetType: String = "WEBPAGE", targetValue: String = "https://example.com/offer"
    ): Pair<HomeActivity, data.repo.OperationAnswers> {
        Screens17.signedInOnline()
        Screens.prefs().forEach { it.saveString("current_lat", "24.7136"); it.saveString("current_long", "46.6753") }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val banners = ids.joinToString(",", "\"banners\":[", "]") {
            """{"id":"$it","image":"","bannerTargetType":"$targetType","bannerTargetValue":"$targetValue","serviceTypeId":""}"""
        }
        val answers = api.answer(
            graphQl = mapOf("GetUserDetails" to userDetails(), "HomeScreen" to Screens.EMPTY_HOME.replace("\"banners\":[]", banners).removePrefix("{\"data\":").dropLast(1),
                "RecentOrders" to Screens.NO_RECENT_ORDERS.removePrefix("{\"data\":").dropLast(1)),
            rest = mapOf("/api/" to "{}")
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        return controller!!.get() to answers
    }

    /** Home loads the user as it starts, and the home answer's banner, touched, opens its page (its click event carries the user's id). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aBuyerJustSignedInTouchesAHomeBannerAndItsPageOpens() {
        val (home, answers) = homeFromTheLauncher("7")
        // home holds the user it asked for
        idleUntil { answers.sent("GetUserDetails").isNotEmpty() && AppConstants.getUserDetail() != null }
        val next = Screens.touchTheFirstBanner(home)!!
        assertEquals(AdvanceWebviewActivity::class.java.name, next.component?.className)
        assertEquals("https://example.com/offer", next.getStringExtra(AppConstants.urlKey))
    }

    /**
     * Home with two banners: a finger drawn sideways across the banner turns the carousel to the second banner, and
     * home stays on its tab (its tabs change by the tab bar only, so the swipe is the carousel's).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSidewaysSwipeOverTheHomeBannerTurnsTheCarouselNotTheTabs() {
        val home = homeFromTheLauncher("7", "8").first
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val carousel = tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpOffer)!!
        val pages = carousel.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // home shown with both banners, settled: it loads again when the app sees the network (1.5 s on), its banners
        // back on the first
        com.prilaria.idleFor(2)
        idleUntil { carousel.isShown && carousel.adapter?.itemCount == 2 && (pages.getChildAt(0)?.height ?: 0) > 0 }
        val tabs = home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.homePager)!!
        val shownTab = tabs.currentItem

        // the banner shown whole, a finger drawn across it toward the banner not shown: the carousel turns itself to
        // the other banner every 5 s of real time, so the banner shown when the finger lands may be either
        carousel.requestRectangleOnScreen(android.graphics.Rect(0, 0, carousel.width, carousel.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = carousel.currentItem
        val at = IntArray(2).also { carousel.getLocationInWindow(it) }
        val y = at[1] + carousel.height / 2f
        // to the next banner the finger moves toward the start edge (the left one, left to right)
        val towardStart = (if (carousel.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) -1 else 1) * (if (shown == 0) 1 else -1)
        val start = android.os.SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val x = at[0] + carousel.width / 2f - towardStart * (step - 5) * (carousel.width - 40f) / 10
            val event = android.view.MotionEvent.obtain(start, start + step * 50L, action, x, y, 0)
            home.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(1 - shown, carousel.currentItem)
        assertEquals(shownTab, tabs.currentItem)
    }
}
