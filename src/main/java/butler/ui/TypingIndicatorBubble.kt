/*
 * Shows the butler's working state as a row: the icon, then either the status message in text with
 * a moving gradient, or a looping Lottie animation when the status has no message. The Lottie
 * composition and its progress are created before the branch, so both exist whichever branch
 * renders. The gradient is driven by an infinite transition that moves a 300px color band across
 * the text every two seconds, in the layout's reading direction.
 */
package butler.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.showImage
import app.ui3.brunswickGreen
import app.ui3.butlerTextColorGreen
import app.ui3.chineseBlack
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.ServerMessage

@Composable
fun showTypingIndicator(status: ServerMessage.Status) {
    // The composition stays null until the asset is parsed, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset("butler_typing_indicator.json")
    )
    // IterateForever makes progress loop from 0 to 1 without stopping, for as long as this
    // composable stays composed.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    // Unlike the chat bubble, the icon and content are centered vertically, which suits a
    // single-line status or an animation.
    Row(
        modifier = Modifier
            .padding(
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        ) {
        // The icon gets an empty modifier, so it is drawn at its resource's intrinsic size, not
        // the 24dp used for chat messages.
        showImage(
            path = ImagePath.Resource(R.drawable.ic_butler_icon),
            contentDescription = stringResource(R.string.butler_icon),
            modifier = Modifier
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Text returns Unit, which is non-null, so the elvis branch runs only when status.message
        // is null.
        status.message?.let { message ->
            val direction = LocalLayoutDirection.current
            val gradientColors = listOf(
                MaterialTheme.colors.chineseBlack,
                MaterialTheme.colors.butlerTextColorGreen,
                MaterialTheme.colors.brunswickGreen
            )
            val transition = rememberInfiniteTransition()
            // The animation runs linearly from 0 to 1000 over 2000ms and then restarts. In
            // right-to-left layouts it runs from 1000 to 0, so the band follows the reading
            // direction. For example, 1000ms into an LTR cycle the value is 500.
            val translateAnim = transition.animateFloat(
                initialValue = if (direction == LayoutDirection.Rtl) 1000f else 0f,
                targetValue = if (direction == LayoutDirection.Rtl) 0f else 1000f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 2000,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Restart
                )
            )
            Text(
                text = message, style = TextStyle(
                    brush = Brush.linearGradient(
                        colors = gradientColors,
                        start = Offset(
                            translateAnim.value,
                            0f
                        ),
                        end=Offset(
                            translateAnim.value+300f,
                            0f
                        )
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    lineHeight = 16.sp
                ))
        } ?: LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
        )
    }
}
