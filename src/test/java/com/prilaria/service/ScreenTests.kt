package com.prilaria.service

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds (answers from the MockWebServer come on OkHttp's threads). */
fun idleUntil(timeoutMs: Long = 60000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every text the view tree under [root] shows (a dialog's window, a sheet, a screen). */
fun textsOf(root: android.view.View): List<String> = when (root) {
    is android.widget.TextView -> listOf(root.text.toString())
    is android.view.ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it)) }
    else -> emptyList()
}

/** The device has an internet connection (the screens check it before each request). */
fun online() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val manager = app.getSystemService(android.net.ConnectivityManager::class.java)!!
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** The next request the app sent to [server], waiting for it while the main looper runs. */
fun nextRequest(server: okhttp3.mockwebserver.MockWebServer): okhttp3.mockwebserver.RecordedRequest {
    var request: okhttp3.mockwebserver.RecordedRequest? = null
    idleUntil { server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)?.also { request = it } != null }
    return request!!
}

/**
 * Runs the main looper until [asked] holds and the app's client has no call left, with what their answers posted to
 * the main thread run there (and whatever that asked next answered too): a screen that asked twice has bound its last
 * REST answer, as Retrofit hands a callback to the main thread before the call ends.
 */
fun idleUntilAnswered(asked: () -> Boolean) {
    val calls = network.ApiClient.okHttpClient().dispatcher
    val answered = { asked() && calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
    idleUntil { answered() && run { shadowOf(Looper.getMainLooper()).idle(); answered() } }
}

/**
 * Lets the app's one-tap-per-second guard (Utils.isClickAllowed) pass the next tap, as a user's pause would: its last
 * tap time is static and outlives a test, while Robolectric starts each test's clock again.
 */
fun pauseBeforeTap() =
    app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)

/** Where [view] stands in its window. */
fun shownRect(view: android.view.View) =
    IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** A finger drawn slowly up [distance] px from the middle of [view]'s part in the window, through the window. */
fun swipeUp(view: android.view.View, distance: Int) {
    val at = shownRect(view).apply { intersect(0, 0, view.rootView.width, view.rootView.height) }
    val time = android.os.SystemClock.uptimeMillis()
    for (step in 0..10) {
        val action = when (step) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
        val event = android.view.MotionEvent.obtain(time, time + step * 100L, action, at.exactCenterX(), at.exactCenterY() - distance * step / 10f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
