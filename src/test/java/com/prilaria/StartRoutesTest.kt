package com.prilaria

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConstants
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The start's other routes: an order link into the splash, and the intro walkthrough. */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp

    @After
    fun tearDown() {
        AppConstants.openOrderDirectly = false
    }

    private fun orderLink(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("prilaria://order?$query"), app, SplashActivity::class.java)

    @Test
    fun anOrderLinkOpensTheOrderThroughTheBuyerRouter() {
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveBoolean("is_profile_complete", true)
        AppConstants.openOrderDirectly = true

        val splash = Robolectric.buildActivity(SplashActivity::class.java, orderLink("order_id=77&is_digital=false&order_type=non_m4b")).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(BuyerOrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("77", next.getStringExtra(AppConstants.orderIdKey))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anOrderLinkWithoutItsTypeIsLeftToTheNormalStart() {
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveBoolean("is_profile_complete", true)
        AppConstants.openOrderDirectly = true

        val splash = Robolectric.buildActivity(SplashActivity::class.java, orderLink("order_id=77&is_digital=false")).setup().get()

        val next = shadowOf(splash).nextStartedActivity
        assertNotEquals(BuyerOrderDetailsActivity::class.java.name, next?.component?.className)
    }

    /** The walkthrough as the splash opens it, once its pager shows the server's two onboarding pages (or [pages] of another answer). */
    private fun openWalkthrough(
        answer: String = """{"code":200,"message":"ok","onboarding_labels":[{"label":"Order anything","highlight":["anything"]},{"label":"Track it live","highlight":["live"]}]}""",
        pages: Int = 2
    ): org.robolectric.android.controller.ActivityController<StartActivity> {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        api.rest(answer)
        ScreenKit.forgetLastClick() // the walkthrough's end is refused within a second of the last one (an earlier test's)
        val controller = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("isFromSplash", true)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(api.server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.contains("static_labels"))

        // the pager opens with the server's onboarding pages, whether they came before or after the splash delay
        val pager = controller.get().findViewById<ViewPager2>(R.id.viewPager)!!
        val end = System.currentTimeMillis() + 60_000
        while (pager.adapter == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(pages, pager.adapter!!.itemCount)
        return controller
    }

    @Test
    fun withoutNetworkTheWalkthroughOpensWithTheBundledPages() {
        // no network: no label request goes out, and the pager still opens after the splash delay
        ScreenKit.online(false)
        val controller = Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtra("isFromSplash", true)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val pager = controller.get().findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(3, pager.adapter?.itemCount)
        controller.pause().stop().destroy()
    }

    @Test
    fun theWalkthroughEndsOnHome() {
        val controller = openWalkthrough()
        val intro = controller.get()

        intro.findViewById<View>(R.id.txtSkip)!!.performClick()
        val home = shadowOf(intro).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(StartActivity::class.java.simpleName, home.getStringExtra(AppConstants.isFromKey))
        controller.pause().stop().destroy()
    }

    @Test
    fun nextOnTheLastServerPageEndsTheWalkthroughOnHome() {
        val controller = openWalkthrough()
        val intro = controller.get()
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager)!!
        val next = intro.findViewById<View>(R.id.btnNext)!!

        // the button says Next from the first page
        tapTheShownWord(intro.window.decorView, intro.getString(R.string.lbl_next))
        // the page's animation stage plays, then pauses for the next tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pager.currentItem)
        assertEquals(null, shadowOf(intro).nextStartedActivity)

        // the second of the server's two pages is the last: Next ends the walkthrough (it counted the bundled texts)
        next.performClick()
        val home = shadowOf(intro).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun withoutTheServersPagesTheBundledPagesShowAndNextEndsOnHome() {
        // the answer carries no onboarding pages: the pager falls back to the bundled intro texts (it had none)
        val controller = openWalkthrough("""{"code":200,"message":"ok","onboarding_labels":[]}""", pages = 3)
        val intro = controller.get()
        val pager = intro.findViewById<ViewPager2>(R.id.viewPager)!!
        val next = intro.findViewById<View>(R.id.btnNext)!!
        for (page in 1..2) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(page, pager.currentItem)
        }
        assertEquals(null, shadowOf(intro).nextStartedActivity)
        next.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
