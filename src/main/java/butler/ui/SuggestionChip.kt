/*
 * Renders one tappable suggestion chip as a full-width rounded box that passes its own item back
 * through onClick when tapped. Its colors depend on whether the item is primary.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.ui3.lightGray
import app.ui3.mountainMeadow
import com.prilaria.butler.ui.model.SuggestionChipItem
import app.modifier.safeClickable

/**
 * One-tap suggestion chip row item.
 */
@Composable
fun SuggestionChip(
    data: SuggestionChipItem,
    index: Int,
    onClick: (SuggestionChipItem) -> Unit = {}
) {
    // Padding comes first, so the gap stays outside the tappable, colored area. Clip comes next,
    // so what the later modifiers draw stays inside the 12.dp corners. Only the first chip (index
    // 0) has no side gap. Every other chip gets 5.dp on each side, so chips 0 and 1 sit 5.dp apart
    // and later neighbours sit 10.dp apart.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (index == 0) 0.dp else 5.dp,
                vertical = 12.dp
            )
            .clip(RoundedCornerShape(12.dp))
            .safeClickable { onClick(data) }
            .background(
                color = if (data.isPrimary) MaterialTheme.colors.mountainMeadow else MaterialTheme.colors.lightGray,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // The text color follows isPrimary: white on the mountainMeadow background, black on
        // lightGray. The 12.dp inner padding adds to the 16.sp line height to set the chip's
        // height.
        Text(
            text = data.label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            style = TextStyle(
                color = if (data.isPrimary) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                letterSpacing = 0.sp,
                lineHeight = 16.sp
            )
        )
    }
}
