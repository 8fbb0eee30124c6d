package app.ui3

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Colour and text roles of the courier order-detail screens and sheets (app.order.detail), made
// from the app palette above.
val Colors.accentColor get() = primaryAction
val Colors.onAccentColor get() = Color.White
val Colors.brandColor get() = goGreen
val Colors.buttonSecondary get() = foreground3
val Colors.onButtonSecondary get() = foreground1
val Colors.secondaryButtonColor get() = foreground3
val Colors.chipBackground get() = foreground3
val Colors.disabledButtonColor get() = primaryActionDisabled
val Colors.disabledButtonContentColor get() = onPrimaryActionDisabled
val Colors.dividerColor get() = divider
val Colors.imageBorderColor get() = foreground4
val Colors.tileBorderColor get() = greySecondary
val Colors.infoTextColor get() = info
val Colors.secondaryTextColor get() = oldSecondary
val Colors.textSecondary get() = oldSecondary
val Colors.shadowColor get() = shadow
val Colors.selectedThumbColor get() = Color.White

val Typography.actionStyle get() = button
val Typography.buttonStyle get() = button
val Typography.loadingButtonStyle get() = button
val Typography.captionStyle get() = caption
val Typography.captionRegular get() = caption
val Typography.chipText get() = caption
val Typography.iconLabelStyle get() = body2
val Typography.labelRegular get() = body2
val Typography.labelBold get() = body2.copy(fontWeight = FontWeight.Bold)
val Typography.subtitleStyle get() = subtitle2
val Typography.sheetTitle get() = h6
