package app.common

import android.content.Context

/**
 * The app's per-context helper (callers name their instance `objUtils`): it holds the context and
 * the user's preference store.
 */
class Utils(val context: Context) {

    val prefs: SessionManager = SessionManager(context)
}
