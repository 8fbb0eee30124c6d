package com.prilaria.stores

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.common.SessionManager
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

    /** Runs the main looper until [done] holds (answers come back on other threads), at most ten seconds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}
