package unnamed

import androidx.compose.ui.node.LayoutNode
import h2.w_2
import p9.Logger
import q1.Offset
import q1.Rect

class NodePositionChecker(private val logger: Logger) {

    fun containsPosition(node: LayoutNode, position: Pair<Float, Float>): Boolean =
        resolvePosition(node)?.contains(Offset(position.first, position.second)) ?: false

    /**
     * Any exception while reading modifier info or coordinates is logged and turned into null,
     * which containsPosition reports as false.
     */
    private fun resolvePosition(node: LayoutNode): Rect? = try {
        val modifiers = node.getModifierInfo()

        // 1. Primer modifier — mirada directa, sense lazy, només si les seves coordinates estan attached
        val body = modifiers.firstOrNull()?.coordinates?.takeIf { it.isAttached }

        // 2. Primer modifier amb coordinates attached — lazy, només si body no serveix
        val other by lazy {
            // Scans every modifier for the first attached coordinates; evaluated only when the
            // first modifier gave nothing.
            modifiers.firstNotNullOfOrNull { it.coordinates?.takeIf { c -> c.isAttached } }
        }

        // Falls back to the node's own coordinates when no modifier has attached ones.
        val coordinator = body ?: other ?: node.coordinates
        w_2.c(coordinator)

    } catch (e: Exception) {
        logger.warn("Could not fetch position for LayoutNode")
        null
    }
}
