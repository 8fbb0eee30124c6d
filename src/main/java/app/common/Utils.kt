package app.common

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.PowerManager
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's per-context helper (callers name their instance `objUtils`): it holds the context and
 * the user's preference store, logs analytics events and answers small device questions.
 */
class Utils(val context: Context) {

    val prefs: SessionManager = SessionManager(context)

    fun logEvent(name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    fun dpToPx(dp: Int): Float = dp * context.resources.displayMetrics.density

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Main-thread handler for the delayed work screens post through this helper. */
    val handler: Handler = Handler(Looper.getMainLooper())

    /** True while the active network offers internet access. */
    val isNetworkConnected: Boolean
        get() = isNetworkAvailable(context)

    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancelCallback(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /** Sends the action to this process's receivers only. */
    fun broadcast(action: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }

    fun broadcastWithExtras(action: String, extras: Bundle) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).putExtras(extras))
    }

    /** A plain-text multipart field; null sends an empty value. */
    fun createRequestBody(value: String?): RequestBody =
        (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * False for a tap within [intervalMillis] of the last allowed one (app-wide), so a double tap
     * runs its action once.
     */
    @JvmOverloads
    fun isClickAllowed(intervalMillis: Long = CLICK_INTERVAL_MILLIS): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime >= 0L && now - lastClickTime < intervalMillis) return false
        lastClickTime = now
        return true
    }

    /** Work handed to [runSafely]; it may throw checked exceptions (callers pass JSON work). */
    fun interface SafeBlock {
        @Throws(Exception::class)
        fun run()
    }

    companion object {
        private const val TAG = "Utils"

        private val background: ExecutorService = Executors.newCachedThreadPool()

        private val mainHandler = Handler(Looper.getMainLooper())

        private const val CLICK_INTERVAL_MILLIS = 1000L

        /** elapsedRealtime of the last allowed tap; -1 before the first. */
        private var lastClickTime: Long = -1L

        /** Amounts as shown next to a currency: up to two decimals, Western digits ("12.5"). */
        @JvmStatic
        fun formatAmount(amount: Double): String =
            DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(amount)

        /** A text that is not a number is shown as it is; null as "". */
        @JvmStatic
        fun formatAmount(amount: String?): String =
            amount?.toDoubleOrNull()?.let { formatAmount(it) } ?: amount.orEmpty()

        /** When the last mock-location warning was shown, in epoch milliseconds. */
        @JvmStatic
        var lastMockAlertTime: Long = 0L

        /** Runs the block; an exception it throws is logged and goes no further. */
        @JvmStatic
        fun runSafely(block: SafeBlock) {
            try {
                block.run()
            } catch (e: Exception) {
                Log.e(TAG, "runSafely", e)
            }
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun logSentryMessage(message: String) {
            Sentry.captureMessage(message)
        }

        /** The deep link a CleverTap payload carries (its "wzrk_dl" entry), or null. */
        @JvmStatic
        fun getMapString(payload: Map<String, Any?>?): String? = payload?.get("wzrk_dl")?.toString()

        /** Runs the block on a background thread. */
        @JvmStatic
        fun executeAsync(block: Runnable) {
            background.execute(block)
        }

        @JvmStatic
        fun runOnUiThread(block: Runnable) {
            mainHandler.post(block)
        }

        @JvmStatic
        fun hasPermission(permission: String, context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** True unless this process is the one in the foreground. */
        @JvmStatic
        fun isAppInBackground(context: Context?): Boolean {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        @JvmStatic
        fun isScreenInteractive(context: Context): Boolean =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

        @JvmStatic
        fun getMimeType(path: String): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))

        @JvmStatic
        fun isPdfUrl(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".pdf", ignoreCase = true) == true

        /** The colour resource with its alpha set to the given percentage (0..100). */
        @JvmStatic
        fun colorWithAlpha(context: Context, colorRes: Int, alphaPercent: Int): Int =
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorRes), alphaPercent * 255 / 100)

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            val view = activity?.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Manufacturer, model and Android version of this device, e.g. "Google Pixel 7 (Android 14, API 34)". */
        @JvmStatic
        fun getDeviceInfo(): String =
            "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} (Android ${android.os.Build.VERSION.RELEASE}, API ${android.os.Build.VERSION.SDK_INT})"

        @JvmStatic
        fun minutesBetween(startMillis: Long, endMillis: Long): Long = (endMillis - startMillis) / 60_000L
    }
}
