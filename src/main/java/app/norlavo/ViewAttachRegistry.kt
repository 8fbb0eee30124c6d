/*
 * Tracks views by a caller-supplied hash. Attached views get an empty map and a cleanup listener,
 * repeated hashes return early, and unattached views leave no entry.
 */
package app.norlavo

import android.view.View

internal class ViewAttachRegistry {
    internal val attachedViews = linkedMapOf<Int, MutableMap<Any, Any>>()

    internal fun register(
        view: View,
        viewHashCode: Int,
    ) {
        if (attachedViews.contains(viewHashCode)) return
        attachedViews.computeIfAbsent(viewHashCode) { linkedMapOf() }
        if (!view.isAttachedToWindow) {
            attachedViews.remove(viewHashCode)
            return
        }
        view.addOnAttachStateChangeListener(AttachStateCleanupListener(view, this, viewHashCode))
    }
}
