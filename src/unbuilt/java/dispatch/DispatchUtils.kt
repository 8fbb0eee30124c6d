package dispatch

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread. */
object DispatchUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Posts the block to the main thread's queue, even when already on it. */
    @JvmStatic
    fun postToMain(block: () -> Unit) {
        mainHandler.post(block)
    }
}
