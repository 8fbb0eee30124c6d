/*
 * Static Java-callable access to the window registry's attached listeners and views, fetching the
 * registry once, lazily and without locking.
 */
package app.input

import android.view.View
import app.window.WindowRegistry

object WindowInputRegistry {

    private val registry by lazy(LazyThreadSafetyMode.NONE) { WindowRegistry.get() }

    @JvmStatic
    fun getAttachedListeners(): List<ViewAttachListener> = registry.attachedListeners

    @JvmStatic
    fun getAttachedViews():  List<View> = registry.attachedViews
}
