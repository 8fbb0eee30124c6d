/*
 * Pairs modifier data with its draw modifier node, which is null when absent.
 */
package app.norlavo

import androidx.compose.ui.node.DrawModifierNode

internal data class ModifierNodeData(
    val modifierData: ModifierData,
    val drawModifierNode: DrawModifierNode?,
)
