package task

import android.os.Handler
import android.os.Looper

/**
 * Runs a block on the main thread after the work already queued there, e.g. to open a sheet once
 * the current screen update is done.
 */
object MyTask {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(block: () -> Unit) {
        handler.post(block)
    }
}
