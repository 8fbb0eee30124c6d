package app.ui3

import androidx.compose.material.Colors
import androidx.compose.material.Typography

// Colour and text roles of the auto-assign dialogs and banner (assignment.dialogs), made from the
// app palette.
val Colors.bannerBackground get() = yellow40
val Colors.stepBarColor get() = primaryAction

val Typography.titleStyle get() = h6
val Typography.bodyStyle get() = body1
val Typography.labelStyle get() = body2
val Typography.bannerStyle get() = body2
