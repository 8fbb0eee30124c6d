package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.ui3.accentColor
import app.ui3.greyTertiary
import app.ui3.selectedThumbColor
import app.ui3.shadowColor

/**
 * ClickableCard - Toggle-style control with a round thumb inside a rounded track
 *
 * This component provides:
 * - Selection state (thumb at the end when selected, at the start otherwise)
 * - Disabled state support (thumb not clickable, progress indicator shown)
 *
 * @param isSelected Whether the control is currently selected
 * @param isDisabled Whether the control is disabled
 * @param onClick Callback when the thumb is clicked
 * @param modifier Modifier for customization
 */
@Composable
fun ClickableCard(
    isSelected: Boolean,
    isDisabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // accentColor, selectedThumbColor and shadowColor are extensions on the app colors;
    // greyTertiary and onPrimary supply the unselected track and thumb colors.
    val colors = MaterialTheme.colors

    // The track is 48x28dp with 2dp padding, leaving a 24dp-high row; the 24dp thumb fills it
    // exactly and travels 20dp between ends.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) colors.accentColor else colors.greyTertiary)
            .size(48.dp, 28.dp)
            .padding(2.dp),
        horizontalArrangement = if (isSelected) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Thumb
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    ambientColor = colors.shadowColor,
                    spotColor = colors.shadowColor
                )
                .clip(CircleShape)
                .background(if (isSelected) colors.selectedThumbColor else colors.onPrimary)
                .size(24.dp)
                .clickable(enabled = !isDisabled, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // Progress indicator while disabled
            if (isDisabled) {
                // Drawn inside the 24dp thumb with 2dp padding, so the spinner fits within the
                // circle while the click is disabled.
                CircularProgressIndicator(
                    modifier = Modifier.padding(2.dp),
                    color = colors.accentColor,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
