package app.ui3

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The metallic silver used for secondary prompt text. */
fun Colors.getMetallicSilverColor(): Color = Color(0xFFA8A9AD)
