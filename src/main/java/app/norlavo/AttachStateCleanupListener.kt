package app.norlavo

import android.view.View

/**
 * Drops a view's entry from the registry once it leaves its window, so the view can register again
 * when it is attached anew.
 */
internal class AttachStateCleanupListener(
    private val view: View,
    private val registry: ViewAttachRegistry,
    private val viewHashCode: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        registry.attachedViews.remove(viewHashCode)
        view.removeOnAttachStateChangeListener(this)
    }
}
