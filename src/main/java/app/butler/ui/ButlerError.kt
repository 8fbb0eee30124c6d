/*
 * Shows a centred error screen with a warning image, a bold title, a description, an optional
 * try-again button and a switch-to-manual-ordering button, and forwards each button's tap to its
 * callback. The two buttons share one piece of state. After layout, the manual button writes its
 * pixel width into widthPx, and the retry button reads it back as dp so both render at the same
 * width. Both callbacks default to no-ops, so callers can pass only the ones they handle.
 */
package app.butler.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import app.compose.showImage
import app.modifier.safeClickable

@Composable
fun ButlerErrorContent(
    showRetry: Boolean,
    onRetry: () -> Unit = {},
    onSwitchManual: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Measured width of the manual-ordering button, reused so the retry button matches it
    var widthPx by remember { mutableIntStateOf(0) }
    // Converts using the current screen density, so 198 px at density 2.0 gives 99 dp. Until the
    // manual button has been laid out, widthPx is still 0, so the retry row starts at 0 dp and
    // widens once the measured width is written and the composable recomposes.
    val buttonWidth = with(density) { widthPx.toDp() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The warning image is described with the unable-to-connect string, not the title text
        // shown below it.
        showImage(
            path = ImagePath.Resource(R.drawable.ic_warning_gray_bg),
            contentDescription = stringResource(R.string.butler_unable_to_connect)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.something_went_wrong),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // These 10 dp add to the column's 20 dp, so the description sits 30 dp in from each edge
        // while the title uses the wider area.
        Text(
            text = stringResource(R.string.butler_init_fail_error_description),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // When showRetry is false the row is left out, but the spacers before and after it both
        // stay, leaving a 24 dp gap between the description and the manual button.
        if (showRetry) {
            Row(
                modifier = Modifier
                    .width(buttonWidth)
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0xFFF5F8F6), RoundedCornerShape(8.dp))
                    .safeClickable(onClick = { onRetry() })
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.lbl_try_again),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.sp,
                        lineHeight = 14.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                showImage(
                    path = ImagePath.Resource(R.drawable.ic_try_again_butler_black),
                    contentDescription = stringResource(R.string.lbl_try_again)
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFF5F8F6), RoundedCornerShape(8.dp))
                .safeClickable(onClick = { onSwitchManual() })
                .onGloballyPositioned { coordinates -> widthPx = coordinates.size.width }
                .padding(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.switch_to_manual_ordering),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp,
                    lineHeight = 14.sp
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            showImage(
                path = ImagePath.Resource(R.drawable.ic_switch_manual_ordering),
                contentDescription = stringResource(R.string.switch_to_manual_ordering)
            )
        }
    }
}
