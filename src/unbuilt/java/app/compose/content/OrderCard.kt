package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.Image
import app.ui3.captionStyle
import app.ui3.secondaryTextColor
import app.ui3.subtitleStyle
import app.ui3.tileBorderColor
import com.prilaria.appmodel.ImagePath

/**
 * An order (or sub-order) card: image, the order label and title, optional pickup id, subtitle
 * and description lines, a count/position line and a status chip in the given colours. Null
 * texts are left out.
 */
@Composable
fun OrderCard(
    title: String?,
    pickupIdLabel: String?,
    subtitle: String?,
    description: String?,
    image: ImagePath?,
    infoText: String?,
    statusLabel: String?,
    modifier: Modifier = Modifier,
    orderIdLabel: String = "",
    statusBackgroundColor: Color? = null,
    statusBorderColor: Color? = null,
    statusTextColor: Color = Color.Unspecified,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, MaterialTheme.colors.tileBorderColor, RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        if (image != null) {
            Image(
                imageRes = image,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(text = "$orderIdLabel${title.orEmpty()}", style = MaterialTheme.typography.subtitleStyle)
            listOfNotNull(pickupIdLabel, subtitle, description, infoText).forEach { line ->
                Text(
                    text = line,
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.captionStyle,
                )
            }
        }
        if (!statusLabel.isNullOrEmpty()) {
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = statusLabel,
                modifier = Modifier
                    .align(Alignment.Top)
                    .clip(RoundedCornerShape(4.dp))
                    .background(statusBackgroundColor ?: Color.Transparent)
                    .border(1.dp, statusBorderColor ?: Color.Transparent, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = statusTextColor,
                style = MaterialTheme.typography.captionStyle,
            )
        }
    }
}
