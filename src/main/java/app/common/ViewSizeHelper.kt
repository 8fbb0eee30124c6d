/*
 * Measures a child view once, after its parent's next pre-draw pass or global layout pass, and
 * stores the height and width by view id. A later request for that id is answered at once from the
 * store. Both wait methods share the same map, so a size recorded by one is returned by the other.
 * Each listener removes itself from the parent's observer on its first call, so it measures only
 * once.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.util.HashMap

class ViewSizeHelper {

    private val sizes = HashMap<Int, Size>()

    fun waitForPreDrawSize(childView: View, listener: SizeCallback) {

        // Views without an id all share View.NO_ID, so they also share a single stored size.
        if (sizes.containsKey(childView.id)) {
            listener.onSizeReady(sizes[childView.id]!!)
            return
        }

        // The parent must be a ViewGroup, or this cast throws.
        val vto = (childView.parent as ViewGroup).viewTreeObserver

        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                (childView.parent as ViewGroup).viewTreeObserver.removeOnPreDrawListener(this)

                val size = Size(childView.height, childView.width)
                sizes[childView.id] = size

                listener.onSizeReady(size)
                return true
            }
        })
    }

    fun waitForLayoutSize(childView: View, listener: SizeCallback) {

        if (sizes.containsKey(childView.id)) {
            listener.onSizeReady(sizes[childView.id]!!)
            return
        }

        val vto = (childView.parent as ViewGroup).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (childView.parent as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(this)

                val size = Size(childView.height, childView.width)
                sizes[childView.id] = size

                listener.onSizeReady(size)
            }
        })
    }

    data class Size(val height: Int, val width: Int)

    fun interface SizeCallback {
        fun onSizeReady(size: Size)
    }
}
