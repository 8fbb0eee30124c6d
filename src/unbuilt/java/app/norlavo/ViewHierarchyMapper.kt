/*
 * Turns one view-hierarchy entry into a ViewNode. mapNode registers WebViews with the
 * WebViewReplayManager, skips views that cannot be seen, takes an id from ViewSnapshotCache,
 * settles the masking role, builds the node with position, size and transform, attaches it to its
 * owner's node and returns it paired with a list of mapped children.
 */
package app.norlavo

import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import androidx.core.view.children

internal class ViewHierarchyMapper(
    private val logger: Logger,
    private val viewCache: ViewSnapshotCache,
    private val webViewManager: WebViewReplayManager,
    private val nodeCache: Connection
) {
    fun mapNode(hierarchyNode: ViewLayoutEntry): Pair<ViewNode, List<ViewNode?>?> {
        // WebView state is registered once per uuid, before the visibility checks, so a hidden
        // WebView is attached as well.
        if (hierarchyNode.view is WebView) {
            val webView = hierarchyNode.view as WebView
            val uuid = viewCache.getUuid(webView, ViewDetachCleanup(webView, this))
            if (!webViewManager.webViewStates.containsKey(uuid)) {
                webViewManager.webViewStates[uuid] = webViewManager.attachWebView(
                    webView,
                    uuid
                )
            }
        }
        // Detached, not VISIBLE, zero-sized, nearly transparent (alpha under 0.001) or ViewStub
        // views are logged and answered with the shared EmptyStateHolder.emptyHolder.
        if (!hierarchyNode.view.isAttachedToWindow ||
            hierarchyNode.view.visibility != View.VISIBLE ||
            hierarchyNode.view.width <= 0 ||
            hierarchyNode.view.height <= 0 ||
            hierarchyNode.view.alpha < 0.001 ||
            hierarchyNode.view is ViewStub
        ) {
            logger.log(NodeNotRendered(hierarchyNode))
            return EmptyStateHolder.emptyHolder
        }

        val view = hierarchyNode.view
        val owner = hierarchyNode.owner

        // Only a root view, whose parent is not a View, reads its screen location; for nested
        // views screenPos stays 0,0, so x and y are offsets in the parent.
        val screenPos = IntArray(2)
        if (view.parent !is View) {
            view.getLocationOnScreen(screenPos)
        }

        val density = view.context.resources.displayMetrics.density

        var role: String? = owner?.role
        val viewUuid = viewCache.getUuid(view, ViewDetachCleanup(view, this))
        // Precedence: an amp-mask tag, then amp-unmask, then the owner's role; TextureView and
        // SurfaceView fall back to amp-mask when the owner has none.
        role = if (hasTag(view, "amp-mask")) {
            "amp-mask"
        } else if (hasTag(view, "amp-unmask")) {
            "amp-unmask"
        } else if (view is TextureView || view is SurfaceView) {
            if (role != null) {
                // keep the owner's role, masking only when there is none
                role
            } else {
                "amp-mask"
            }
        } else {
            role
        }

        // WebView nodes use density-independent units with no screen offset: left 300 px at
        // density 2.0 gives x 150. Both branches copy view.matrix into a new Matrix.
        val node: ViewNode = if (view is WebView) {
            ViewNode(
                id = viewUuid,
                viewClassName = view.javaClass.name,
                isAmpBlock = hasTag(view, "amp-block"),
                type = "iframe",
                x = (view.left / density).toInt(),
                y = (view.top / density).toInt(),
                zIndex = view.z,
                width = (view.width / density).toInt(),
                height = (view.height / density).toInt(),
                scrollX = 0,
                scrollY = 0,
                matrixInfo = Matrix(view.matrix),
                role = role,
                parentNode = null,
                clipChildren = false,
                displayAndFillDensity = density,
                alpha = view.alpha
            )
        } else {
            // Other views stay in pixels with the screen offset added, e.g. top 10 on a root at
            // screen y 48 gives y 58.
            ViewNode(
                id = viewUuid,
                viewClassName = view.javaClass.name,
                isAmpBlock = hasTag(view, "amp-block"),
                type = "div",
                x = view.left + screenPos[0],
                y = view.top + screenPos[1],
                zIndex = view.z,
                width = view.width,
                height = view.height,
                scrollX = view.scrollX,
                scrollY = view.scrollY,
                matrixInfo = Matrix(view.matrix),
                role = role,
                parentNode = null,
                clipChildren = if (view is ViewGroup) view.clipChildren else false,
                alpha = view.alpha
            )
        }

        owner?.addChild(node)

        // Text, colour and children are gathered only when node.isVisible is false; otherwise the
        // node returns with an empty list.
        if (!node.isVisible) {
            // An unmasked WebView gets a script evaluated for its nodeKey and contributes no child
            // nodes.
            if (hierarchyNode.view is WebView && node.role == "amp-unmask") {
                webViewManager.evaluateScript(hierarchyNode.view as WebView, node.nodeKey)
                return Pair(node, emptyList())
            }
            if (hierarchyNode.view is ViewGroup) {
                val viewBackgroundColor =
                    (hierarchyNode.view as ViewGroup).background as? ColorDrawable
                // A ColorDrawable background becomes backgroundColor; any other or missing
                // background leads to text resolution instead.
                if (viewBackgroundColor == null) {
                    node.transientProps.text = viewCache.resolveText(
                        hierarchyNode.view,
                        node.nodeKey,
                        node.role
                    )
                } else {
                    node.backgroundColor = viewBackgroundColor.color
                }
                // Each child view is mapped through a ComposeViewWrapper built from this mapper,
                // the entry and the new node.
                return node to (hierarchyNode.view as ViewGroup).children
                    .map(ComposeViewWrapper(this, hierarchyNode, node))
                    .toList()
            } else {
                node.transientProps.text =
                    viewCache.resolveText(hierarchyNode.view, node.nodeKey, node.role)
            }
        }
        return Pair(node, emptyList())
    }
}
