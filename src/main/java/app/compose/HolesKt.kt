/*
 * Draws a solid color overlay with transparent circular cutouts, for callers that pass each cutout
 * center in the canvas's own pixel coordinates.
 */
package app.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

// Fills the area with the color and clears a circle at each center; offscreen compositing lets BlendMode.Clear punch through.
@Composable
fun drawHoles(
    color: Color,
    radius: Dp,
    holesCenter: ImmutableList<Offset>,
    modifier: Modifier = Modifier
) {
    Canvas(
        modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
    ) {
        // The rect must come first so the circles have color to erase; drawn the other way round,
        // the fill would cover the holes.
        drawRect(color)
        // An empty list leaves a plain filled rectangle, and overlapping circles just clear the
        // same pixels again.
        holesCenter.forEach { center ->
            drawCircle(
                color = Color.Transparent,
                blendMode = BlendMode.Clear,
                radius = radius.toPx(),
                center = center
            )
        }
    }
}
