package app.menu2

import androidx.compose.ui.graphics.Color

/**
 * Styling data class for the promotion bottom sheet.
 */
data class PromotionBottomSheetStyle(
    val titleTextColor: Color,
    val descriptionTextColor: Color,
    val itemTitleColor: Color,
    val itemDetailColor: Color,
    val buttonTextColor: Color,
    val buttonBackgroundColor: Color,
    val backgroundImageTintColor: Color,
    val iconMinHeight: Int
)
