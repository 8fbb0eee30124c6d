package app.availability

import androidx.compose.runtime.Composable
import app.ui3.ThemedSurface

/** The Mraseel takeover dialog's content (MraseelTakOverBannerDialog sets it on its ComposeView). */
object StatusLambdas {
    val statusContent: @Composable () -> Unit = { ThemedSurface { TakeoverBanner() } }
}
