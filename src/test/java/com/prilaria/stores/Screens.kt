package com.prilaria.stores

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.Manifest
import android.content.Intent
import app.common.AppConstants
import app.common.SessionManager
import com.prilaria.HomeActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** What the home, category and location screens' tests share: a connected device and waiting for answers. */
object Screens {
    /** The device has internet (Robolectric's default network has no capabilities, which the app reads as offline). */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * The preference stores the screens read: the running app's, and the one AppPrefs took from the first app of
     * this test JVM (it keeps it for good), so a value saved here is seen by both.
     */
    fun prefs(): List<SessionManager> {
        val kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        val current = (RuntimeEnvironment.getApplication() as PrilariaApp).getPrefs()
        return if (kept === current) listOf(current) else listOf(current, kept)
    }

    /** Runs the main looper until [done] holds (answers come back on other threads), at most a minute. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private const val LABELS = """{"homeScreen":{"discoverPrilaria":"","discoverPrilariaIcon":"","welcomeMessage":"","recentOrders":"","showMore":"","prilariaSpecialServices":"","mboDiscountIcon":"","m4bDiscountIcon":"","goldbarIcon":"","trueMenuPriceIcon":"","subscriptionSavedAmount":null}}"""

    /** A home answer with nothing in its sections, in the shape the home tab reads. */
    val EMPTY_HOME = """{"data":{"__typename":"Query","banners":[],"labels":${LABELS.dropLast(2)},"informationSection":null}},"promotedSections":[],"prilariaServicesSection":null,"primarySection":null,"bottomMenuSection":{"butlerAiEnabled":false},"promotionalComponentsHome":{"section":null}}}"""

    /** A recent orders answer without orders. */
    const val NO_RECENT_ORDERS = """{"data":{"labels":$LABELS,"recentOrdersSection":null}}"""

    /** Home as the splash opens it for a buyer whose profile is complete, at 24.7136,46.6753 with location access. */
    fun openHome(): HomeActivity {
        val app = RuntimeEnvironment.getApplication() as PrilariaApp
        app.getPrefs().saveBoolean("is_profile_complete", true)
        prefs().forEach {
            it.saveString("current_lat", "24.7136")
            it.saveString("current_long", "46.6753")
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        return org.robolectric.Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra(AppConstants.isReloginKey, true))
            .setup().get()
    }

    /**
     * The home tab's first banner touched once shown (home loads again when the app sees the network, 1.5 s on, hiding
     * its content till the answer is shown; the banner peeks out above the tab bar, so home is scrolled to show it
     * whole): the screen home starts, if any.
     */
    fun touchTheFirstBanner(home: HomeActivity): Intent? {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<com.prilaria.stores.newstores.StoresFragmentNew>().first()
        val pages = { tab.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(com.prilaria.R.id.vpOffer)?.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView }
        com.prilaria.idleFor(2)
        com.prilaria.idleUntil { (pages()?.getChildAt(0)?.takeIf { it.isShown }?.height ?: 0) > 0 }
        val banner = pages()!!.getChildAt(0)
        banner.requestRectangleOnScreen(android.graphics.Rect(0, 0, banner.width, banner.height), true)
        com.prilaria.touchShown(banner)
        return shadowOf(home).nextStartedActivity
    }

    /** The user's points kept in the preferences AppPrefs holds for the whole JVM, forgotten (the keys [more] too). */
    fun forgetThePoint(vararg more: String) =
        prefs().forEach { prefs -> (listOf("current_lat", "current_long") + more).forEach { prefs.remove(it) } }

    /**
     * A drag of the location picker's map that ends at [latitude],[longitude]: the map stand-in draws nothing to drag,
     * so its camera is moved there, and it tells the picker the camera settled.
     */
    fun dragMapTo(picker: com.prilaria.location.SelectLocationActivity, latitude: Double, longitude: Double) {
        val map = picker.javaClass.getDeclaredField("mapProvider").apply { isAccessible = true }.get(picker) as gs.MapProvider
        map.moveCamera(latitude, longitude, 16f)
    }
}
