/*
 * Draws one expired-order message from the server: a butler icon beside the message text, then a
 * rounded, bordered card with the order's title, its details and a restore action. Tapping the
 * restore action passes the summary's version string back through onRestoreClick. Apart from that
 * action, the composable holds no state and reacts to no input.
 */
package butler.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.showImage
import app.modifier.safeClickable
import app.ui3.info
import app.ui3.infoAlpha15
import app.ui3.tileBorderColor
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.ServerMessage

/**
 * onRestoreClick receives only data.version, not the whole summary.
 */
@Composable
fun ExpiredOrderContent(data: ServerMessage.ExpiredOrderSummary,
                        onRestoreClick: (version: String) -> Unit) {
    // The 9 dp vertical padding lies outside the content and separates this message from the items
    // around it.
    Column(
        modifier = Modifier
            .padding(vertical = 9.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top alignment keeps the 24 dp icon level with the first line of a message that wraps
        // onto several lines.
        Row(verticalAlignment = Alignment.Top) {
            showImage(
                path = ImagePath.Resource(R.drawable.ic_butler_icon),
                contentDescription = stringResource(R.string.butler_icon),
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = data.message,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                    letterSpacing = 0.sp,
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Modifier order matters here. Clip and border use the same 8 dp rounded shape, so the
        // outline follows the clipped corners. Padding comes last, so the 10 dp inset falls inside
        // the border rather than outside it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, MaterialTheme.colors.tileBorderColor, RoundedCornerShape(8.dp))
                .padding(10.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title and details whatever width is left after the spacer
                // and the restore action are measured. Long text therefore wraps instead of
                // pushing the restore action out of the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = data.title,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 19.sp,
                            letterSpacing = 0.sp,
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = data.orderDetails,
                        style = TextStyle(
                            color = MaterialTheme.colors.info,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 14.sp,
                            letterSpacing = 0.sp,
                        )
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))
                // remember is keyed on onRestoreClick and data, so the click lambda stays the same
                // across recompositions and is rebuilt only when either key changes. This means it
                // never calls an old callback or passes an old version.
                Row(
                    modifier = Modifier.safeClickable(onClick = remember(onRestoreClick, data) {
                        {
                            onRestoreClick(data.version)
                        }
                    }),
                ) {
                    // The label and the icon use the same restore string, one as visible text and
                    // the other as the image's content description.
                    Text(
                        text = stringResource(R.string.lbl_restore),
                        style = TextStyle(
                            color = MaterialTheme.colors.infoAlpha15,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 12.sp,
                            letterSpacing = 0.sp,
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    showImage(
                        path = ImagePath.Resource(R.drawable.ic_restore_green),
                        contentDescription = stringResource(R.string.lbl_restore),
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
