/*
 * Removes a view's key from the shared node-id map once the view is detached, and resets the id
 * counter to 10 when the map becomes empty.
 */
package app.norlavo

import android.view.View

internal class ViewDetachCleanup(
    private val view: View,
    private val attachTracker: ViewHierarchyMapper
) : (Any?) -> Unit {
    override fun invoke(hashCode: Any?) {
        // The argument must be a Number; its Int value is the key.
        val viewKey = (hashCode as Number).toInt()
        if (!view.isAttachedToWindow) {
            attachTracker.viewCache.nodeIds.remove(viewKey)
            if (attachTracker.viewCache.nodeIds.isEmpty()) {
                IdGenerator.counter.set(10)
            }
        } else {
            // While the view is still attached, a listener takes over the removal for a later
            // detach.
            val listener = ViewRegistryDetachListener(view, attachTracker, viewKey)
            view.addOnAttachStateChangeListener(listener)
        }
    }
}
