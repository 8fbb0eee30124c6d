/*
 * Groups a captured node's name, size, density, layout direction, offset, children and content
 * alpha; the properties are read-only, but the nodes list itself can change.
 */
package app.norlavo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal data class CompositionData(
    val nodeName: String,
    val width: Int,
    val height: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val offset: Offset,
    val nodes: ArrayList<Any>,
    val contentAlpha: Float,
)
