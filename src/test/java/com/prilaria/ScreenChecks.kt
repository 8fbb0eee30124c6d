package com.prilaria

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The text of the banner toast (DialogUtils.showToast) showing over [activity], if any. */
fun shownToast(activity: Activity): String? =
    activity.findViewById<View>(android.R.id.content)?.findViewWithTag<View>("custom_toast")
        ?.findViewById<TextView>(R.id.tvDescription)?.text?.toString()

/** Runs the main looper until [done] holds (server answers come on OkHttp's threads), at most ten seconds. */
fun idleUntil(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(1000) {
        looper.idle()
        if (done()) return
        Thread.sleep(10)
    }
    looper.idle()
}

/** Lets posted work of the next [seconds] run (taps closer than a second to another are dropped). */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The device has an internet connection as [context] sees it (Robolectric's active network has no capabilities of its own). */
fun online(context: Context = RuntimeEnvironment.getApplication()) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Every text the views under [view] show. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every text the dialog shown last shows. */
fun latestDialogTexts(): List<String> = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView)
