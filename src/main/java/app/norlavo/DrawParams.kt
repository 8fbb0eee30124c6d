/*
 * Bundles density, layout direction, canvas and size for drawing; the fields are vars, so one
 * instance can be updated in place.
 */
package app.norlavo

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

data class DrawParams(
    var density: Density,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas,
    var size: Size,
)
