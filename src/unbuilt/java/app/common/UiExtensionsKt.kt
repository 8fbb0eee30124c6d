@file:JvmName("UiExtensionsKt")

package app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilaria.utils.AppUtils
import app.bridge2.AppLogger
import kotlin.math.roundToInt

/**
 * Uses system display metrics, so app-level density or font overrides are ignored. For example, 16
 * at density 2.0 gives 32.
 */
fun Number.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
}

/**
 * Divides by densityDpi/160. For example, 480 px at 480 dpi gives 160 px / 3.0 = 160 dp.
 */
fun Number.pxToDp(): Int {
    return (this.toFloat() / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

fun Number.spToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
}

/**
 * Registers the same receiver once per action on the local, in-process broadcast manager. An empty
 * list registers nothing.
 */
fun Context.registerReceivers(receiver: BroadcastReceiver, vararg filters: String) {
    filters.forEach {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(it))
    }
}

fun Context.unregisterReceiver(receiver: BroadcastReceiver) {
    // Any exception during unregister is swallowed.
    runCatching {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}

/**
 * Catches Exception only, so Errors still propagate. A lambda that returns null cannot be told
 * apart from a failure.
 */
inline fun <T> tryOrNull(tryCatchListener: () -> T?): T? {
    try {
        return tryCatchListener.invoke()
    } catch (e: Exception) {
        // PRINT ERROR ONLY WHEN LOGGING IS ENABLED
        if (AppLogger.isLoggingEnabled()) {
            e.printStackTrace()
        }
    }
    return null
}

inline fun <T> tryOrDefault(tryCatchListener: () -> T, defaultValue: T): T {
    try {
        return tryCatchListener.invoke()
    } catch (e: Exception) {
        // PRINT ERROR ONLY WHEN LOGGING IS ENABLED
        if (AppLogger.isLoggingEnabled()) {
            e.printStackTrace()
        }
    }
    return defaultValue
}

/**
 * The member Context.unregisterReceiver always wins over the extension of that name, so callers
 * that mean the local-broadcast unregister use this name (BaseStoreFragment).
 */
fun Context.unregisterReceiverSafely(receiver: BroadcastReceiver) {
    runCatching {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
