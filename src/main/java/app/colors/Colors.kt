package app.colors

import androidx.compose.ui.graphics.Color

/** Main text color of the Compose sheets (the palette's black). */
val primaryTextColor = Color(0xFF000000)
