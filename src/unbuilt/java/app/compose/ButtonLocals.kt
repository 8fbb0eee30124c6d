package app.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Button colours a parent hands down to the buttons inside it; null keeps the button's own. */
val LocalButtonBackgroundColor = staticCompositionLocalOf<Color?> { null }
val LocalButtonContentColor = staticCompositionLocalOf<Color?> { null }
