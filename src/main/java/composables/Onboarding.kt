package composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** Dims the screen with [overlayColor], leaving a clear circle of [radius] around each of [highlights]. */
@Composable
fun SpotlightOverlay(
    overlayColor: Color,
    radius: Dp,
    highlights: ImmutableList<Offset>,
    modifier: Modifier = Modifier,
) {
    // Drawn off screen so the cleared circles show what lies beneath, not a black hole.
    Canvas(modifier = modifier.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) {
        drawRect(overlayColor)
        highlights.forEach { drawCircle(Color.Transparent, radius.toPx(), it, blendMode = BlendMode.Clear) }
    }
}

/**
 * A card below [anchor] (centred on it, kept inside the screen) with a title, a description, a close button
 * that calls [onDismiss] and a button of [buttonText] that calls [onNext].
 */
@Composable
fun OnboardingTooltip(
    title: String,
    description: String,
    buttonText: String,
    anchor: Offset,
    onNext: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                layout(placeable.width, placeable.height) {
                    val x = (anchor.x - placeable.width / 2).toInt()
                        .coerceIn(0, (constraints.maxWidth - placeable.width).coerceAtLeast(0))
                    placeable.place(x, anchor.y.toInt())
                }
            }
            .then(modifier)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Text(text = title, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        Text(text = description, style = MaterialTheme.typography.body2)
        TextButton(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text(text = buttonText) }
    }
}
