/*
 * Draws one dashed straight line along the top edge (horizontal) or the left edge (vertical) of
 * its canvas. The canvas fills the parent along the line and is as thick as the stroke across it.
 * Dash, gap and stroke are given in dp and converted to pixels with the current density.
 */
package app.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircleIndicator(
    color : Color,
    modifier : Modifier = Modifier,
    strokeWidth : Float = 1f,
    dashLength : Dp = 2.1f.dp,
    gapLength : Dp = 2.1f.dp,
    horizontal : Boolean = true
){
  // strokeWidth is a plain Float but is read as dp here, and it is scaled by density again when
  // drawing.
  val lineDimensionModifier = if (horizontal) Modifier.height(strokeWidth.dp).fillMaxWidth() else Modifier.width(strokeWidth.dp).fillMaxHeight()
  val density = LocalDensity.current
  // Dash intervals are in pixels. For example, 2.1dp at density 2 gives 4.2px dashes separated by
  // 4.2px gaps, with no phase offset.
  val pathEffect =  PathEffect.dashPathEffect(floatArrayOf(dashLength.value * density.density, gapLength.value * density.density), 0f)
   Canvas(modifier = modifier.then(lineDimensionModifier)) {
       drawLine(
           color = color,
           start = Offset(0f, 0f),
           end = Offset(if(horizontal) size.width else 0f, if(!horizontal) size.height else 0f),
           strokeWidth = strokeWidth * density.density,
           pathEffect = pathEffect
       )
   }
}
