package app.common

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's per-context helper (callers name their instance `objUtils`): it holds the context and
 * the user's preference store, and logs analytics events.
 */
class Utils(val context: Context) {

    val prefs: SessionManager = SessionManager(context)

    fun logEvent(name: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
