/*
 * Groups a Compose modifier's ModifierInfo and hash code with its nullable inspectable value and
 * graphics layer scope.
 */
package app.norlavo

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.layout.ModifierInfo

internal data class ModifierData(
    val info: ModifierInfo,
    val hashCode: Int,
    val inspectableValue: InspectableValue?,
    val graphicsLayerScope: GraphicsLayerScope?
)
