/*
 * Renders one chat message as a rounded bubble pinned to the right edge of a full-width row, with
 * the text in fixed black 14sp type on the theme's divider colour. It is a single stateless
 * composable.
 */
package butler.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prilaria.butler.ui.model.ClientMessage
import app.ui3.divider

/**
 * Only the message text of data is read; no other field of ClientMessage.Chat affects the output.
 */
@Composable
fun ChatMessage(data: ClientMessage.Chat) {
    // Full width with CenterEnd alignment pushes the bubble to the right; two adjacent messages
    // with no other spacing end up 18dp apart (9dp + 9dp).
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The Surface wraps its content, so the bubble is only as wide as the text plus 10dp on
        // each side, up to the row's width.
        Surface(
            color = MaterialTheme.colors.divider,
            shape = RoundedCornerShape(12.dp)
        ) {
            Text(
                text = data.message,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp,
                )
            )
        }
    }
}
