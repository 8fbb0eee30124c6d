package theme

import androidx.compose.ui.graphics.Color

// Colours of the menu item add-on sheet and its add-on groups.
val AccentColor = Color(0xFF00BF6F)
val PrimaryTextColor = Color(0xFF1A1A1A)
val DisabledTextColor = Color(0xFFBDBDBD)
val StepperBackground = Color(0xFFF2F2F2)
val AddOnHeaderBackground = Color(0xFFF7F7F7)

val AddOnPrimaryColor = AccentColor
val AddOnSurfaceColor = Color(0xFFEEEEEE)
val AddOnTitleColor = PrimaryTextColor
val AddOnDescriptionColor = Color(0xFF757575)
val AddOnCaloriesColor = Color(0xFF9E9E9E)
