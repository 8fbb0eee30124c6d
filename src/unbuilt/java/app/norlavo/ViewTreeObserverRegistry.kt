/*
 * Tracks views that are pending or attached, each attached view's window listeners, a last time
 * and point, a ViewNode listener, and a volatile capture flag that other threads can read.
 */
package app.norlavo

import android.graphics.Point
import android.view.View
import touch.WindowTouchListeners
import java.util.ArrayList
import java.util.HashMap

class ViewTreeObserverRegistry {
    var pendingViews = ArrayList<View>()
    val attachedViews = ArrayList<View>()
    val listenerMap = HashMap<View, WindowListeners>()
    var lastTime: Long? = null
    var lastPoint: Point? = null
    var listener: ViewNode? = null

    @Volatile var isCapturing = false

    /**
     * The list removal happens even for an unknown view; only a view with a listenerMap entry has
     * its pre-draw, layout and touch listeners removed before that entry is dropped.
     */
    fun detachView(view: View) {
        attachedViews.remove(view)
        listenerMap[view]?.let { listeners ->
            view.viewTreeObserver.removeOnPreDrawListener(listeners.drawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(listeners.layoutListener)
            WindowTouchListeners.of(listeners.window).remove(listeners.touchListener)
            listenerMap.remove(view)
        }
    }
}
