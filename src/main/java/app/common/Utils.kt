package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics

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
}
