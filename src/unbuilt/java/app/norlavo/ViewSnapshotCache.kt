/*
 * Caches a bitmap renderer per view id, gives objects stable ids keyed by identity hash, and hands
 * out ARGB_8888 bitmaps from a pool keyed by size. viewNode reuses a cached renderer or builds a
 * new one; reuse depends on the renderer's mode, its age and whether the view was detached from
 * the visibility tracker. A new renderer's masking comes from the view's wireframe tag or else
 * from the privacy mask level. A HandlerThread is started at construction and stopped by release.
 */
package app.norlavo

import android.graphics.Bitmap
import android.os.HandlerThread
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig

class ViewSnapshotCache(
    var privacyConfig: PrivacyConfig,
    val logger: Logger
) {
    // Renderers cached by view id
    val obtainBitmap = androidx.collection.x_2<Int, Any>(MAX_CACHE_SIZE)

    val bitmapPool = lazy(MemoryCacheFactory)
    val visibilityTracker = PreDrawListenerRegistry()

    val thread = HandlerThread("PixelCopyThread").apply { start() }

    // Ids of seen nodes, keyed by their identity hash code
    val nodeIds: Lazy<MutableMap<Int, Int>> = lazy(NodeIdMapFactory)

    fun idFor(
        node: Any,
        onNewId: IdAssignedCallback? = null
    ): Int {
        val map = nodeIds.value
        // Keyed by identity hash rather than equals, so the same object gets the same id on every
        // call; onNewId runs only for a freshly generated id, before that id is stored.
        val key = System.identityHashCode(node)
        val existing = map[key]
        if (existing != null) return existing

        val newId = IdGenerator.nextId()
        onNewId?.invoke(newId)
        map[key] = newId
        return newId
    }

    fun viewNode(
        view: View,
        id: Int,
        wireframeTag: String?
    ): ViewBitmapRenderer {
        var tryRetrieve = obtainBitmap[id]
        // detachView is called whether or not a renderer is cached, and its result drives the
        // reuse rules below; a Durable renderer is rebuilt only when it is true.
        val remove = visibilityTracker.detachView(view)

        if (tryRetrieve != null && tryRetrieve is ViewBitmapRenderer) {
            var shouldRetrieve = true
            val now = System.currentTimeMillis()
            when (tryRetrieve.renderMode) {
                ViewBitmapRenderer.Mode.Durable -> shouldRetrieve = remove
                // A Transient renderer is rebuilt only when detachView returned true and more than
                // captureDelay ms have passed since it was created.
                ViewBitmapRenderer.Mode.Transient -> if (!remove || (now - tryRetrieve.createdAt) <= tryRetrieve.captureDelay) {
                    shouldRetrieve = false
                }

                ViewBitmapRenderer.Mode.Transitory,
                ViewBitmapRenderer.Mode.Transitional -> if ((now - tryRetrieve.createdAt) <= 1000) {
                    shouldRetrieve = false
                }

                null -> shouldRetrieve = false
            }
            if (!shouldRetrieve) return tryRetrieve
        }
        // The amp-unmask and amp-mask tags override the mask level. Otherwise Light masks only
        // sensitive input, Medium also masks every EditText, and Conservative also masks every
        // TextView, which includes EditText.
        val scrollable = when (wireframeTag) {
            "amp-unmask" -> false
            "amp-mask" -> true
            else -> {
                when (privacyConfig.maskLevel) {
                    MaskLevel.Light -> {
                        InputTypeUtils.isSensitiveInput(view) // secure input
                    }

                    MaskLevel.Medium -> {
                        InputTypeUtils.isSensitiveInput(
                            view
                        ) || view is EditText
                    }

                    MaskLevel.Conservative -> {
                        (
                                InputTypeUtils.isSensitiveInput(
                                    view
                                ) || view is EditText || view is TextView
                                )
                    }

                    null -> false
                }
            }
        }

        val renderer = ViewBitmapRenderer(view, logger, scrollable, this)
        obtainBitmap.put(id, renderer)

        return renderer
    }

    fun bitmapFor(
        width: Int,
        height: Int
    ): Bitmap = synchronized(bitmapPool.value) {
        // The pool key is "width-height", e.g. 100 by 50 gives "100-50". A pooled bitmap is
        // removed from its set inside the lock, so it isn't handed out twice; when the set is
        // empty, a new bitmap is created.
        val appendable = "$width-$height"
        val bitmaps = bitmapPool.value.sizeIndex.getOrPut(appendable) { mutableSetOf() }
        val reusable = bitmaps.firstOrNull()
        if (reusable != null) bitmaps.remove(reusable)
        reusable
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    fun release() {
        thread.quitSafely()
    }

    companion object {
        // Max 1,000 views cached
        private const val MAX_CACHE_SIZE = 1_000
    }
}
