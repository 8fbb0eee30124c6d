package com.prilaria.shopmenu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location5.DeliveryType
import com.prilaria.location.LocationRequestData
import com.prilaria.location.LocationResultData
import com.prilaria.location.SelectLocationActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** What the checkout and special order tests share: touches on shown words, the server's answers, the location picker. */
object CheckoutScreens {

    /** Touches the shown word as a user does (a down and an up at its middle), after the app's tap interval. */
    fun tap(activity: Activity, word: String) {
        app.common.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): TextView? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == word && v.width > 0 && v.height > 0 -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val target = find(activity.window.decorView) ?: error("no shown \"$word\" in ${shownTexts(activity)}")
        target.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time + 50, it, at[0] + target.width / 2f, at[1] + target.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The texts a user sees on the screen (shown views only). */
    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Answers each request by the first entry whose key its path or body contains (a GraphQL operation by its name),
     * with the HTTP status [codes] gives that key (200 else), keeping every request in [sent]; the others get a 404.
     */
    fun answer(server: MockWebServer, sent: MutableList<RecordedRequest>, answers: List<Pair<String, String>>,
               codes: Map<String, Int> = emptyMap()) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add(request)
                val body = request.body.clone().readUtf8()
                return answers.firstOrNull { request.path!!.contains(it.first) || body.contains(it.first) }
                    ?.let { MockResponse().setResponseCode(codes[it.first] ?: 200).setBody(it.second) }
                    ?: MockResponse().setResponseCode(404).setBody("{}")
            }
        }
    }

    fun requests() = CopyOnWriteArrayList<RecordedRequest>()

    /** The location picker the tap opened (asked for [mode]) answers with the place the user chose there. */
    fun choosePlace(activity: Activity, mode: DeliveryType, latitude: Double, longitude: Double, address: String) {
        val shadow = shadowOf(activity)
        val picker = shadow.nextStartedActivityForResult ?: error("no location picker opened")
        assertEquals(SelectLocationActivity::class.java.name, picker.intent.component?.className)
        val request = picker.intent.getParcelableExtra<LocationRequestData>("location_data")!!
        assertEquals(mode, request.locationMode)
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("location_data",
            LocationResultData(latitude = latitude, longitude = longitude, address = address, locationMode = mode)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
}
