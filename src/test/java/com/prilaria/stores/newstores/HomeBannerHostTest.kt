package com.prilaria.stores.newstores

import android.content.Intent
import android.os.Looper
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
import com.prilaria.stores.Screens
import com.prilaria.touchShown
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import data.repo.userDetails
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun theButlerBannerOpensTheButlerChat() {
        val (home, tab) = homeTab()
        tab.onPromotionClicked(banner(BannerTarget.CUSTOM, "butler-ai", ""), 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ButlerChatActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * A buyer just signed in, with no profile kept yet, opens the app from the launcher: home loads the user as it
     * starts, and the home answer's banner, touched, opens its page (its click event carries the user's id).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aBuyerJustSignedInTouchesAHomeBannerAndItsPageOpens() {
        Screens17.signedInOnline()
        Screens.prefs().forEach { it.saveString("current_lat", "24.7136"); it.saveString("current_long", "46.6753") }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val bannerAnswer = """"banners":[{"id":"7","image":"","bannerTargetType":"WEBPAGE","bannerTargetValue":"https://example.com/offer","serviceTypeId":""}]"""
        val answers = api.answer(
            graphQl = mapOf("GetUserDetails" to userDetails(), "HomeScreen" to Screens.EMPTY_HOME.replace("\"banners\":[]", bannerAnswer).removePrefix("{\"data\":").dropLast(1),
                "RecentOrders" to Screens.NO_RECENT_ORDERS.removePrefix("{\"data\":").dropLast(1)),
            rest = mapOf("/api/" to "{}")
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val home = controller!!.get()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<StoresFragmentNew>().first()
        val pages = { tab.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpOffer)?.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView }
        // the home has shown the banner and holds the user it asked for
        idleUntil { (pages()?.getChildAt(0)?.height ?: 0) > 0 && answers.sent("GetUserDetails").isNotEmpty() && AppConstants.getUserDetail() != null }

        // the banner peeks out above the tab bar: the home is scrolled to show it whole
        val banner = pages()!!.getChildAt(0)
        banner.requestRectangleOnScreen(android.graphics.Rect(0, 0, banner.width, banner.height), true)
        touchShown(banner)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(AdvanceWebviewActivity::class.java.name, next?.component?.className)
        assertEquals("https://example.com/offer", next.getStringExtra(AppConstants.urlKey))
    }
}
