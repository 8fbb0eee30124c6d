package app.common

import android.view.View
import android.view.ViewTreeObserver

class ViewLayoutWaiter(val view: View?) {
    private var laidOut = false
    fun whenLaidOut(listener: LayoutReadyCallback) {
        val viewToWaitFor = view ?: return
        // A width of zero or less, or a layout still pending, is taken to mean layout has not
        // happened yet; once a layout pass has been seen, later calls run the callback at once.
        if (!laidOut && (viewToWaitFor.width <= 0 || viewToWaitFor.isLayoutRequested)) {
            viewToWaitFor.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        laidOut = true
                        // Unregistered on the first layout pass so the callback runs only once.
                        viewToWaitFor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        listener.onReady()
                    }
                }
            )
        } else {
            listener.onReady()
        }
    }

    fun interface LayoutReadyCallback {
        fun onReady()
    }
}
