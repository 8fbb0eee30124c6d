/*
 * Drops clicks that arrive within intervalMillis of the last accepted one; with 1000, clicks at
 * 5000 and 5600 ms run only the first.
 */
package app.extensions

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val intervalMillis: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < intervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
