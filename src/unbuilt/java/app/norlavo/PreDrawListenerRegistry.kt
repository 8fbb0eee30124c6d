/*
 * Keeps one DirtyViewTracker per ViewTreeObserver, keyed by the observer's hash and created on the
 * first call for any view in that tree. A new tracker becomes a pre-draw listener immediately if
 * the view is attached, or else on attach. It also gets a detach listener holding this registry
 * and the key.
 */
package app.norlavo

import android.view.View

internal class PreDrawListenerRegistry {
    internal val listeners: LinkedHashMap<Int, DirtyViewTracker> = linkedMapOf()

    internal fun detachView(view: View): Boolean {
        var removed = false
        // Listeners are shared per ViewTreeObserver
        val observerHash = view.viewTreeObserver.hashCode()
        listeners.getOrPut(observerHash) {
            val preDrawListener = DirtyViewTracker(view)
            if (view.isAttachedToWindow) {
                view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            } else {
                view.addOnAttachStateChangeListener(PreDrawAttachListener(view, preDrawListener))
            }
            view.addOnAttachStateChangeListener(PreDrawDetachListener(view, preDrawListener, this, observerHash))
            preDrawListener
        }.also { removed = it.dirtyViewHashes.remove(view.hashCode()) }
        return removed
    }
}
