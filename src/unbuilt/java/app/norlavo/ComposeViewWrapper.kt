/*
 * Maps a view to a layout entry. When the reflected flag is true and the class name contains
 * AndroidComposeView, it caches the view's node key and gets compose layout coordinates by
 * reflection. It wraps those coordinates in a LayoutNodeEntry, or returns null if none came back.
 * Any other view becomes a plain ViewLayoutEntry.
 */
package app.norlavo

import android.view.View
import java.lang.reflect.Method

internal class ComposeViewWrapper(
    val recorder: ViewHierarchyMapper,
    val viewNode: ViewLayoutEntry,
    val options: ViewNode
) : Function1<Any?, Any?> {
    public override fun invoke(view: Any?): Any? {
        view as View
        return if ((ComposeReflection.primaryTracker.value as Boolean) && view.javaClass.name.contains("AndroidComposeView")) {
            // The cache entry is written before the reflective call, so it stays even when no
            // coordinates are found.
            recorder.nodeCache.put(viewNode.view, options.getNodeKey())
            // Fetch the compose root through the reflected method
            val layoutCoords = (ComposeReflection.viewportTracker.value as Method?)?.invoke(view)

            val result: LayoutNodeEntry?
            val coordinates: h2.z_2? = layoutCoords as? h2.z_2
            if (coordinates != null) {
                result = LayoutNodeEntry(
                    layoutCoords = coordinates,
                    viewNode = this@ComposeViewWrapper.options,
                    viewParentKey = this@ComposeViewWrapper.options.getNodeKey(),
                    viewMeta = q1.g_2.b.c()
                )
            } else {
                result = null
            }
            result
        } else {
            ViewLayoutEntry(view, this@ComposeViewWrapper.options)
        }
    }
}
