/*
 * Draws a tooltip: a small upward-pointing triangle centred above a rounded box that holds a
 * localized bold white message. The arrow and the box share one theme colour, and the caller
 * places the whole thing through modifier.
 */
package butler.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.butlerBackgroundGreen
import com.prilaria.R

/**
 * The caller's modifier comes first and wrapContentSize follows, so the tooltip sizes itself to
 * its content rather than to the caller's constraints.
 */
@Composable
fun OnboardingTooltip(modifier: Modifier = Modifier) {
    // This is read in composition and captured by the Canvas lambda below, because theme values
    // cannot be read inside the draw scope.
    val backgroundColor = MaterialTheme.colors.butlerBackgroundGreen
    
    // The arrow's Box is 44dp wide (a 20dp canvas plus 12dp padding on each side), so horizontal
    // centring places the arrow tip over the middle of the message box.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arrow
        Box(
            modifier = Modifier.padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Canvas(
                modifier = Modifier.size(width = 20.dp, height = 10.dp)
            ) {
                // The tip is at (10dp, 0) and the base corners are at (0, 10dp) and (20dp, 10dp),
                // so the triangle fills the canvas and points up.
                val path = Path().apply {
                    moveTo(size.width / 2, 0f)
                    lineTo(0f, size.height)
                    lineTo(size.width, size.height)
                    close()
                }
                // drawPath fills by default, so the closed triangle is solid.
                drawPath(path, backgroundColor)
            }
        }
        
        // Tooltip Content
        Box(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 18.dp, vertical = 12.dp)
        ) {
            // This keeps the theme's h5 size and family and overrides only the colour and the
            // weight.
            Text(
                text = stringResource(id = R.string.butler_ai_onboarding_tooltip_text),
                style = MaterialTheme.typography.h5.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
