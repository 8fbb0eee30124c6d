package com.prilaria

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.Utils
import network.ApiClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** What the screen tests of the account, subscription and support areas share. */
object ScreenKit {
    /** The device is online (Utils.isNetworkAvailable reads the active network's capabilities). */
    fun online(on: Boolean = true) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Utils.isClickAllowed drops taps within a second of the last one, app-wide (a static). */
    fun forgetLastClick() =
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a view as a user would, a while after any earlier tap. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Every text shown below [view], the hidden ones too. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Retrofit answers on the main thread, as it does on Android (under Robolectric it does not detect Android and
     * answers on OkHttp's thread, where a screen may not touch its views, show a toast or a dialog): ApiClient's
     * Retrofit is built again, as ApiClient builds it, with the main-thread executor Android's gives. Call it once the
     * base URL is set (ApiServer): setting it drops the client built before. The test helpers' one way to do this.
     */
    fun androidCallbacks() {
        val main = Handler(Looper.getMainLooper())
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiClient.restBaseUrl)
            .client(ApiClient.okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { main.post(it) }
            .build()
        ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, retrofit)
    }

    /** Runs the main looper until [value] answers (a server answer handled there), or fails after about a minute (a loaded machine). */
    fun <T> awaitMain(value: () -> T?): T {
        repeat(2400) {
            idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        error("nothing arrived")
    }
}
