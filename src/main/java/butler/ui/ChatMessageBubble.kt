/*
 * Draws one server chat message as a row: the butler icon at 24dp, a 4dp gap, then the message
 * text in black at 14sp with 16sp line height.
 */
package butler.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.showImage
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.ServerMessage

@Composable
fun showChatMessage(data: ServerMessage.Chat) {
    // Top alignment keeps the icon level with the first line when a long message wraps onto
    // several lines. The 9dp vertical padding adds space above and below the whole row.
    Row(
        modifier = Modifier
            .padding(
                vertical = 9.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        showImage(
            path = ImagePath.Resource(R.drawable.ic_butler_icon),
            contentDescription = stringResource(R.string.butler_icon),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The text is measured in the width left after the icon and spacer, so long messages wrap
        // there.
        Text(
            text = data.message,
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}
