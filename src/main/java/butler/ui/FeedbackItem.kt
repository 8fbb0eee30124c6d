/*
 * Draws one feedback suggestion as a rounded chip. Its look depends only on the item's isSelected
 * flag: selected chips get a green-tinted fill, a 1 dp green outline and green text, and
 * unselected chips get a neutral fill, no visible outline and black text. The chip never changes
 * the flag itself; it only reports taps through onClick, which is gated by enabled.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.rippleClickable
import app.ui3.butlerTextColorGreen
import app.ui3.cultured
import app.ui3.offGreen
import com.prilaria.butler.ui.model.FeedbackSuggestionItem

@Composable
fun FeedbackSuggestionItem(
    enabled: Boolean,
    feedbackItem: FeedbackSuggestionItem,
    onClick: () -> Unit
) {
    val backgroundColor = if (feedbackItem.isSelected) MaterialTheme.colors.offGreen
    else MaterialTheme.colors.cultured

    // Unselected chips keep the border modifier at 0 dp with a transparent color, so the modifier
    // chain has the same shape in both states.
    val strokenWidth = if (feedbackItem.isSelected) 1.dp
    else 0.dp

    val strokenColor = if (feedbackItem.isSelected) MaterialTheme.colors.butlerTextColorGreen
    else Color.Transparent

    val textColor = if (feedbackItem.isSelected) MaterialTheme.colors.butlerTextColorGreen
    else Color.Black

    val shape = RoundedCornerShape(12.dp)

    // Clip comes before the background and the ripple so both stay inside the rounded shape.
    // Padding comes last, so the tap target includes the padding.
    Box(
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)  // <- evita estirarse
            .clip(shape)
            .background(backgroundColor)
            .border(strokenWidth, strokenColor, shape)
            .rippleClickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = feedbackItem.text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
