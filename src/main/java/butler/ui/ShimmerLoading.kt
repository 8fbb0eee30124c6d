/*
 * Shows a placeholder card with three grey bars whose fill is a diagonal gradient sliding
 * continuously. An infinite transition moves a float from 0 to 1000 every 1200ms. On each frame a
 * new linear gradient brush is built from that value and shared by all three bars, so they shimmer
 * in step. Bar widths are fractions of the card's inner width, read from BoxWithConstraints.
 */
package butler.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.background1

/**
 * There are no parameters: the card is always full width and 80dp tall.
 */
@Composable
fun ShimmerLoading() {
    // The middle stop is more transparent, giving a lighter streak between two denser grey edges.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )

    // It is remembered across recompositions so the animation keeps running; reading
    // translateAnim.value during composition recomposes this function each frame.
    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // With linear easing and Restart, the value climbs steadily by about 0.83 per millisecond,
    // then jumps back to 0.
    val translateAnim = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerAnim"
    )

    // The gradient runs along a 45° diagonal from (v, v) to (v+200, v+200) in each bar's own pixel
    // space; outside that band the default clamp mode holds the 0.6-alpha end colours. For
    // example, at v=0 the light streak centres at (100, 100).
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnim.value, translateAnim.value),
        end = Offset(
            translateAnim.value + 200f,
            translateAnim.value + 200f
        )
    )

    // Padding comes after clip and background, so the 16dp inset lies inside the grey card,
    // leaving 48dp of height and maxWidth equal to the card width minus 32dp.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = MaterialTheme.colors.background1)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // The two 20dp rows plus the 5dp gap total 45dp, which fits the 48dp inner height.
        Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
            // The top bar spans 60% of the inner width.
            Box(
                modifier = Modifier
                    .width(this@BoxWithConstraints.maxWidth * 0.6f)
                    .height(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(brush = brush)
            )
            // The two lower bars take 70% of the width plus the 5dp gap, which fits whenever the
            // inner width is at least about 17dp.
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                Box(
                    modifier = Modifier
                        .width(this@BoxWithConstraints.maxWidth * 0.35f)
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(brush = brush)
                )
                Box(
                    modifier = Modifier
                        .width(this@BoxWithConstraints.maxWidth * 0.35f)
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(brush = brush)
                )
            }
        }
    }
}
