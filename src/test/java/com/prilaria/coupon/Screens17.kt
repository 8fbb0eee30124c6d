package com.prilaria.coupon

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.SessionManager
import app.common.Utils
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.time.Duration

/** What the checkout, order and chat screen tests share: a signed-in user online, idling, the texts a view shows. */
object Screens17 {
    val app: PrilariaApp get() = RuntimeEnvironment.getApplication() as PrilariaApp

    /**
     * A signed-in buyer (the prefs the splash reads) using the app in English, whose device has internet. REST
     * replies reach their callbacks on the main thread, as Retrofit does on Android (on this JVM it would call back
     * on OkHttp's thread): ApiClient's Retrofit is built again with Android's callback executor (ScreenKit).
     */
    fun signedInOnline(userId: String = "u17") {
        Utils.clearAppState() // a fresh process: no user model or order lists cached by an earlier test
        prefs { saveUniString("language", "en") }
        com.prilaria.ScreenKit.androidCallbacks()
        prefs {
            saveString("user_id", userId)
            saveBoolean("is_profile_complete", true)
        }
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Writes the app's preferences. AppPrefs keeps the SessionManager of the first Application of this JVM (on a
     * device there is one per process), so what later tests set goes to that one too.
     */
    fun prefs(write: SessionManager.() -> Unit) {
        val kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        setOf(app.getPrefs(), kept).forEach(write)
    }

    /** Takes back what [signedInOnline] and [prefs] wrote to the SessionManager AppPrefs keeps, for the tests after. */
    fun forget() {
        val kept = AppPrefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(null) as SessionManager
        listOf("user_id", "is_profile_complete", "is_courier").forEach { kept.remove(it) }
        kept.uniRemove("language")
    }

    /** Lets replies read on OkHttp's threads reach the main thread. */
    fun settle(millis: Long = 300) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(10) { main.idleFor(Duration.ofMillis(millis / 10)); Thread.sleep(millis / 10) }
        main.idle()
    }

    /** Taps closer than a second to the app's last one are dropped; the clock restarts with each test. */
    fun allowTap() {
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
    }

    fun texts(view: View?): List<String> = when (view) {
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun context(): Context = app

    /**
     * Answers each request by the first entry whose key its path or body contains (a GraphQL operation by its name);
     * the screen's other calls get a 404.
     */
    fun answer(server: MockWebServer, vararg answers: Pair<String, String>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers.firstOrNull { request.path!!.contains(it.first) || request.body.clone().readUtf8().contains(it.first) }
                    ?.let { MockResponse().setBody(it.second) } ?: MockResponse().setResponseCode(404).setBody("{}")
        }
    }
}
