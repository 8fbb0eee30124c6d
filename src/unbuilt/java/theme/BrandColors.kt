package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Brand and accent colours of the store promotion sheets (as app.ui3's goGreen, offGreen and the
// gold of secondaryAction).
val Colors.brandColor get() = Color(0xFF00BF6F)
val Colors.brandSurfaceColor get() = Color(0xFFE5F8F0)
val Colors.onBrandColor get() = Color.White
val Colors.accentColor get() = Color(0xFFFFCD00)
val Colors.accentTextColor get() = Color(0xFFFFCD00)
