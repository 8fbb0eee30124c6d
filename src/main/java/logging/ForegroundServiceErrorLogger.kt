/*
 * Reports a caught foreground-service failure to Sentry under a fixed event name. It is tagged
 * with the calling class and carries the message, stack trace, call site, both location permission
 * results and foreground status.
 */
package logging

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import androidx.core.content.ContextCompat
import app.common.Utils
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter

object ForegroundServiceErrorLogger {

    @JvmStatic
    fun logError(context : Context, sourceClass : String, sourcePlace : String, throwable : Throwable) {
        // Both maps become lists of android.util.Pair; permission results are the PackageManager
        // codes as text: 0 granted, -1 denied.
        SentryErrorReporter().logCaughtError(
            "ForegroundServiceErrors",
            mapOf("source" to sourceClass).map { android.util.Pair(it.key, it.value) },
            mapOf(
                "error_message" to throwable.message,
                "stacktrace" to throwable.stackTraceToString(),
                "source_place" to sourcePlace,
                "fine_location" to ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION).toString(),
                "coarse_location" to ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION).toString(),
                "app_in_foreground" to (!Utils.isAppInBackground(context)).toString()
            ).map { android.util.Pair(it.key, it.value) }
        )
        //log specific error info that may be helpful for analysis
    }
}
