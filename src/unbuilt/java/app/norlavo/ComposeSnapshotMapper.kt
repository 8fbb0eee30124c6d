/*
 * Turns one queued hierarchy entry at a time into a ViewNode, breadth-first: buildNode removes the
 * head of the deque, maps it, and appends that node's child entries to the tail, so repeated calls
 * walk the whole tree. Android view entries are handed to ViewHierarchyMapper, while Compose
 * layout nodes are read here from their modifier list for bounds, scroll, alpha, label and mask
 * class. Each node is attached to its parent node before its children are queued, and the children
 * inherit its alpha and mask class. A per-index modifier-hash cache and the shared renderer cache
 * decide whether a node's bitmap renderer can be reused.
 */
package app.norlavo

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.InteroperableComposeUiNode
import androidx.compose.ui.platform.InspectableValue
import com.amplitude.F0
import com.amplitude.android.sessionreplay.config.MaskLevel

internal class ComposeSnapshotMapper(
    val logger: Logger,
    val viewCache: ViewSnapshotCache,
    val webViewManager: WebViewReplayManager
) {
    private val defaultState by lazy(DefaultStateFactory)
    /**
     * Both helper mappers are built on first use with a reference back to this instance.
     */
    private val hierarchyNodeMapper by lazy { ComposeNodeUnwrapper(this) }

    private val composeNodeMapper by lazy { ViewHierarchyMapper(this) }

    @OptIn(InternalComposeUiApi::class)
    fun buildNode(hierarchyQueue: ArrayDeque<HierarchyNodeEntry>): ViewNode {
        // Precondition: the queue must be non-empty, since removeFirst throws on an empty deque.
        val current = hierarchyQueue.removeFirst()

        // Each branch yields the mapped node plus the child entries to queue after it.
        val viewData: Pair<ViewNode, List<HierarchyNodeEntry>> = when (current) {
            is ViewLayoutEntry -> {
                composeNodeMapper.mapNode(current)
            }

            is LayoutNodeEntry -> {
                val mapper = hierarchyNodeMapper
                val layoutInfo = current.layoutNode
                // Only attached, placed nodes with a positive size are mapped; any other node
                // yields NodeResult.EMPTY and none of its descendants are queued.
                if (layoutInfo.isAttached && layoutInfo.isPlaced && layoutInfo.width > 0 && layoutInfo.height > 0) {
                    val id = mapper.viewCache.idFor(layoutInfo, null)
                    val parent = current.parent
                    val modifierInfo = layoutInfo.getModifierInfo()
                    val layoutBounds = layoutInfo.coordinates.boundsInWindow()
                    // Uses the first modifier's window bounds, falling back to the layout's own
                    // bounds when the node has no modifiers.
                    val modifierBounds = modifierInfo.firstOrNull()?.coordinates?.boundsInWindow() ?: layoutBounds
                    // Passed to every child as its offset, e.g. layout top-left (10, 20) minus
                    // modifier top-left (4, 8) gives (6, 12).
                    val childOffset = layoutBounds.topLeft - modifierBounds.topLeft
                    // The entry's offset is the parent's childOffset, so a child's bounds are
                    // shifted by the gap its parent measured.
                    val bounds = (if (modifierInfo.isNotEmpty()) modifierBounds else layoutBounds).translate(current.offset)
                    // Starts from the inherited alpha and is multiplied by the alpha of each
                    // graphicsLayer modifier below.
                    var alpha = parent.alpha
                    val modifierDataList = ArrayList<ModifierData>(modifierInfo.size)
                    var privacyTag: String? = null
                    var scrollX = 0
                    var scrollY = 0
                    var label: String? = null
                    for (info in modifierInfo) {
                        val modifier = info.modifier
                        val inspectable = modifier as? InspectableValue
                        val hashCode = modifier.hashCode()
                        // Only the first modifier of type F0 supplies the tag, taken from its b;
                        // later ones are ignored.
                        if (privacyTag == null && modifier is F0) {
                            privacyTag = modifier.b
                        }
                        val layerScope: GraphicsLayerScope? = if (inspectable != null) {
                            // Dispatches on the inspector name; only the graphicsLayer branch
                            // produces a layer scope, all others yield null.
                            when (inspectable.nameFallback) {
                                "layoutId" -> {
                                    // The last layoutId modifier wins, and a non-String value
                                    // clears the label back to null.
                                    label = inspectable.valueOverride as? String
                                    null
                                }

                                "graphicsLayer" -> {
                                    // Maps each inspectable element's name to its value so the
                                    // layer properties can be looked up by name.
                                    val elements = inspectable.inspectableElements.associate { it.name to it.value }
                                    @Suppress("UNCHECKED_CAST")
                                    val block = elements["block"] as? (GraphicsLayerScope) -> Unit
                                    // Without a layer block, rebuild the scope from the plain layer values
                                    block?.let { GraphicsLayerScope().apply(it) } ?: GraphicsLayerScope().apply {
                                        this.alpha = elements["alpha"] as? Float ?: 1.0f
                                        translationX = elements["translationX"] as? Float ?: 0.0f
                                        translationY = elements["translationY"] as? Float ?: 0.0f
                                    }
                                }

                                "scroll", "layoutInScroll" -> {
                                    val elements = inspectable.inspectableElements.associate { it.name to it.value }
                                    // A scroll modifier without an isVertical flag counts as
                                    // horizontal.
                                    val isVertical = elements["isVertical"] as? Boolean ?: false
                                    val state = elements["state"] as? ScrollState
                                    if (state != null) {
                                        // With several scroll modifiers on one axis, the last
                                        // one's value is kept.
                                        val scrollValue = state.value
                                        if (isVertical) {
                                            scrollY = scrollValue
                                        } else {
                                            scrollX = scrollValue
                                        }
                                    }
                                    null
                                }

                                else -> null
                            }
                        } else {
                            null
                        }
                        // Every modifier gets an entry in order, so this list lines up index by
                        // index with the modifier node chain zipped below.
                        modifierDataList.add(ModifierData(info, hashCode, inspectable, layerScope))
                        if (layerScope != null) {
                            // E.g. an inherited alpha of 0.8 and a layer alpha of 0.5 give 0.4.
                            alpha *= layerScope.alpha
                        }
                    }
                    // Nodes without a String layoutId are labelled "unknown".
                    val nodeLabel = label ?: "unknown"
                    // A node's own tag overrides the mask class inherited from its parent.
                    val maskClass = privacyTag ?: parent.maskClass
                    // Blocking needs the exact mask class "amp-block".
                    val blocked = maskClass == "amp-block"
                    val interopView = (layoutInfo as? InteroperableComposeUiNode)?.getInteropView()
                    // The last two arguments are the inherited alpha and the alpha accumulated
                    // through this node's layers.
                    val node = ViewNode(
                        id,
                        nodeLabel,
                        blocked,
                        null,
                        bounds.left.toInt(),
                        bounds.top.toInt(),
                        0.0f,
                        (bounds.right - bounds.left).toInt(),
                        (bounds.bottom - bounds.top).toInt(),
                        scrollX,
                        scrollY,
                        null,
                        maskClass,
                        null,
                        false,
                        null,
                        parent.alpha,
                        alpha
                    )
                    parent.addChild(node)
                    // A blocked node queues no children, so its whole subtree, including any
                    // hosted view, is left out.
                    if (node.isBlocked) {
                        node to emptyList()
                    } else if (interopView == null) {
                        val modifierHashCodes = modifierDataList.map { it.modifierHashCode }
                        // On the first visit the entry is created from the current hashes, so
                        // hashesUnchanged is true and a cached renderer can still be reused.
                        val createEntry = ModifierCacheEntryFactory(modifierHashCodes, layoutInfo)
                        val cached = mapper.modifierCache.cache
                            .getOrPut(current.index) { LinkedHashMap() }
                            .getOrPut(id) { createEntry() }
                        val hashesUnchanged = cached.modifierHashCodes == modifierHashCodes
                        // Logs once, at the first position whose cached hash differs, then stops.
                        if (!hashesUnchanged && mapper.logger.isLoggable(p9.a_2.a_3.DEBUG)) {
                            for (i in 0 until cached.modifierHashCodes.size) {
                                if (i < modifierHashCodes.size && cached.modifierHashCodes[i] == modifierHashCodes[i]) {
                                    continue
                                }
                                mapper.logger.debug(
                                    "Modifier hash changed for node: $id, layoutInfo: $layoutInfo, modifiers: ${modifierInfo.map { it.modifier }} "
                                )
                                break
                            }
                        }
                        if (!hashesUnchanged) {
                            // Stores the new hashes but keeps the old children reference.
                            mapper.modifierCache.cache
                                .getOrPut(current.index) { LinkedHashMap() }[id] =
                                ModifierCacheEntry(modifierHashCodes, cached.childrenRef)
                        }
                        // The modifier node chain is only reachable through reflection
                        val nodeChain = try {
                            // Any reflection failure or missing field leaves the chain null, which
                            // gives an empty modifier node list.
                            ComposeReflection.nodesField?.get(layoutInfo)
                        } catch (e: Throwable) {
                            null
                        }
                        val head = if (nodeChain != null) {
                            try {
                                ComposeReflection.headField?.get(nodeChain) as? Modifier.Node
                            } catch (e: Throwable) {
                                null
                            }
                        } else {
                            null
                        }
                        // Follows NextModifierNode from the head until it returns null; a null
                        // head gives an empty list.
                        val modifierNodes = generateSequence(head, NextModifierNode).toList()
                        var hasDrawNode = false
                        // zip stops at the shorter list, so extra modifiers or modifier nodes get
                        // no pairing.
                        val modifierNodeData = modifierDataList.zip(modifierNodes) { data, modifierNode ->
                            val drawNode = ComposeNodeUnwrapper.unwrap(modifierNode)
                            if (drawNode != null) {
                                hasDrawNode = true
                            }
                            ModifierNodeData(data, drawNode)
                        }
                        // A renderer is attached only when at least one modifier node unwraps to a
                        // draw node.
                        if (hasDrawNode) {
                            val transientProps = node.transientProps
                            val cache = mapper.viewCache
                            val nodeId = node.id
                            val width = node.width
                            val height = node.height
                            val compositionData = CompositionData(
                                node.key,
                                width,
                                height,
                                layoutInfo.density,
                                layoutInfo.layoutDirection,
                                modifierBounds.topLeft,
                                modifierNodeData,
                                parent.alpha
                            )
                            // Renderers are cached by node id; an entry of another type casts to
                            // null and is replaced.
                            var renderer = cache.renderers[nodeId] as? Provider
                            // Reuse the renderer only while size and modifiers stay the same
                            if (renderer == null || !(renderer.width == width && renderer.height == height && hashesUnchanged)) {
                                renderer = Provider(
                                    compositionData,
                                    cache.config.maskLevel ?: MaskLevel.LIGHT,
                                    cache.renderSettings
                                )
                                cache.renderers.put(nodeId, renderer)
                            }
                            transientProps.bitmapRendering = renderer
                        }
                        // If the reference yields nothing, no children are queued; each child gets
                        // this node as its parent, the same index and childOffset.
                        val children = cached.childrenRef.get()?.let { childVector ->
                            Array(childVector.size) { i ->
                                LayoutNodeEntry(childVector[i] as LayoutInfo, node, current.index, childOffset)
                            }.toList()
                        } ?: emptyList()
                        node to children
                    } else {
                        // A hosted Android view becomes a single ViewLayoutEntry, mapped by
                        // ViewHierarchyMapper on a later call.
                        node to listOf(ViewLayoutEntry(interopView, node))
                    }
                } else {
                    NodeResult.EMPTY
                }
            }
        }

        val viewNode = viewData.first
        // Appending to the tail keeps the traversal breadth-first.
        hierarchyQueue.addAll(viewData.second)
        return viewNode
    }
}
