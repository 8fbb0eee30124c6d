/*
 * Draws the error bubble shown for a failed server reply: an icon and message on top, and a row of
 * action buttons below. The message comes from the ServerMessage.Error, with a resource string
 * used when it is empty. Whether the retry button appears depends on the view model's retryAllowed
 * stream. Both button taps go straight to the caller's callbacks, so the only state this
 * composable keeps is that collected value.
 */
package butler.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.butler.ButlerChatViewModel
import app.compose.showImage
import app.modifier.safeClickable
import app.ui3.cultured
import app.ui3.darkGray
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.ServerMessage

@Composable
fun ServerErrorContent(
    data: ServerMessage.Error,
    viewModel: ButlerChatViewModel,
    onSwitchToManualOrderClick: () -> Unit,
    onTryAgainCLick: () -> Unit
) {
    // retryAllowed is collected with lifecycle awareness, so collection pauses while the owner is
    // below STARTED. Because initialValue is true, the retry button shows until the stream first
    // emits. Despite its name, attempts holds a Boolean, not a count.
    val attempts by viewModel.retryAllowed.collectAsStateWithLifecycle(initialValue = true)
    Column(
        modifier = Modifier.padding(vertical = 9.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // Icon and text sit in a top-aligned row, so a message that wraps onto several lines
            // grows downward while the icon stays level with its first line.
            showImage(
                ImagePath.Resource(R.drawable.ic_unable_to_connect),
                stringResource(R.string.butler_unable_to_connect)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // An empty message falls back to the same unable-to-connect string used beside the
            // icon. For example, message "" shows that resource text, while any non-empty message,
            // even one of only spaces, is shown as is.
            Text(
                text = data.message.takeIf { it.isNotEmpty() } ?:
                    stringResource(R.string.butler_unable_to_connect),
                style = TextStyle(
                    color = MaterialTheme.colors.darkGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    lineHeight = 16.sp
                )
            )
        }
        // The 10 dp gap separates the message row from the buttons whether or not the retry button
        // is present.
        Spacer(modifier = Modifier.height(10.dp))
        Row {
            // When retry is not allowed, both the retry button and its trailing 10 dp spacer are
            // left out, so the manual-ordering button moves to the start of the row.
            if (attempts) {
                // The modifier chain clips and borders to the same 8 dp rounded shape before
                // attaching the click handler. Padding comes last, so the 12 dp inset lies inside
                // both the border and the clickable region.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, MaterialTheme.colors.cultured, RoundedCornerShape(8.dp))
                        .safeClickable { onTryAgainCLick() }
                        .padding(12.dp)
                ) {
                    Text(
                        text = stringResource(R.string.lbl_try_again),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.sp,
                            lineHeight = 12.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    showImage(
                        ImagePath.Resource(R.drawable.ic_try_again_butler_black),
                        stringResource(R.string.lbl_try_again)
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            // This button is shown in every case, independent of retryAllowed. Here the click
            // modifier comes before the border, and padding is again applied last, so the 12 dp
            // inset sits inside the border.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .safeClickable { onSwitchToManualOrderClick() }
                    .border(1.dp, MaterialTheme.colors.cultured, RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Text(
                    text = stringResource(R.string.switch_to_manual_ordering),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp,
                        lineHeight = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                showImage(
                    ImagePath.Resource(R.drawable.ic_switch_manual_ordering),
                    stringResource(R.string.switch_to_manual_ordering)
                )
            }
        }
    }
}
