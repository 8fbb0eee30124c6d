/*
 * Draws a rounded, non-interactive chip holding an optional 20 dp image followed by a text label,
 * both centred in one row.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.chineseBlack
import coil.compose.AsyncImage

/**
 * The subtitle is never shown as text. When it is non-null, it is passed to Coil's AsyncImage as
 * the model, so it acts as an image source. When it is null, only the label is drawn, and the 4 dp
 * spacedBy gap has nothing to separate.
 */
@Composable
fun labelWithSubtitle(
    label: String,
    subtitle: String?
) = Row(
    modifier = Modifier
        .heightIn(min = 36.dp)
        .wrapContentWidth(Alignment.CenterHorizontally)
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colors.background)
        .clickable(enabled = false) { }
        .padding(horizontal = 10.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
    verticalAlignment = Alignment.CenterVertically
) {
    if (subtitle != null) {
        // contentDescription is null, so accessibility services skip the image and read only the
        // label.
        AsyncImage(model = subtitle, contentDescription = null, modifier = Modifier.size(20.dp))
    }
    Text(
        text = label,
        color = MaterialTheme.colors.chineseBlack,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
    )
}
