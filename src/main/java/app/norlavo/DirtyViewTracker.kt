/*
 * Before each draw, walks the view tree from its root and records the hash codes of every view
 * flagged dirty, so the set reflects only the latest frame.
 */
package app.norlavo

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

class DirtyViewTracker(rootView: View) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Held weakly so the tracker never keeps the root alive; once the root is collected, each pass
     * leaves the set empty.
     */
    private val rootViewRef = WeakReference(rootView)
    val dirtyViewHashes = LinkedHashSet<Int>()

    private fun collectDirtyViews(view: View) {
        if (view.isDirty()) {
            dirtyViewHashes.add(view.hashCode())
        }
        view.let {
            if (it is ViewGroup) {
                it.children.forEach {
                    collectDirtyViews(it)
                }
            }
        }
    }

    override fun onPreDraw(): Boolean {
        dirtyViewHashes.clear()
        rootViewRef.get()?.let{
            collectDirtyViews(it)
        }
        return true
    }
}
