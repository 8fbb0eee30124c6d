/*
 * Resolves a Modifier.Node to a q_2 node, either directly or by looking up a related node for an
 * l_2 and unwrapping that recursively, returning null when nothing resolves.
 */
package app.norlavo

import androidx.compose.ui.Modifier

class ComposeNodeUnwrapper(
    val logger: Logger,
    val viewCache: ViewSnapshotCache,
    val nodeCache: ViewAttachRegistry
) {
    companion object {
        fun unwrapLayoutNode(node: Modifier.Node): androidx.compose.ui.node.q_2? = when (node) {
            is androidx.compose.ui.node.q_2 -> {
                // When the inner node's class is BackwardsCompatNode, the node is kept only if
                // scrollTracker yields the Int 4 for that inner node; a thrown error, a missing
                // value or any other value gives null.
                val actual = if (node.node.javaClass.simpleName == "BackwardsCompatNode") {
                    runCatching { ServiceLocator.scrollTracker.value?.get(node.node) as? Int }
                        .getOrNull()
                        ?.let { flag -> if (flag == 4) node else null }
                } else {
                    node
                }
                actual
            }

            is androidx.compose.ui.node.l_2 -> {
                // A lookup failure or a value that is not a Modifier.Node ends the recursion with
                // null.
                val fallback = runCatching {
                    ServiceLocator.fontCollector
                        .value
                        ?.get(node) as? Modifier.Node
                }.getOrNull()
                fallback?.let { unwrapLayoutNode(it) }
            }

            else -> null
        }
    }
}
