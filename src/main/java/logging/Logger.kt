package logging

import android.util.Log

/**
 * Debug trace of the app's flows, written to logcat under the tag "Prilaria".
 */
object Logger {
    private const val TAG = "Prilaria"

    @JvmStatic
    @JvmOverloads
    fun log(message: String, throwable: Throwable? = null) {
        Log.d(TAG, message, throwable)
    }
}
