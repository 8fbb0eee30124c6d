package app.ui3

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's primary action green, for Material 3 components. */
fun getPrimaryActionColor(colorScheme: ColorScheme): Color = Color(0xFF00BF6F)

fun getRobotoFontFamily(): FontFamily = robotoFontFamily
