/*
 * Declares composition locals for two optional colors and a SessionManager, exposed through public
 * getters over private values.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.common.SessionManager

/**
 * The default is null, so readers must handle the case where no ancestor provided a color.
 */
private val windowInfoLocal =
    compositionLocalOf<Color?> { null }

private val fallbackWindowInfoLocal =
    compositionLocalOf<Color?> { null }

/**
 * Reading this without a provider throws. Because it is static, changing the provided value
 * recomposes the whole provided subtree.
 */
private val sessionManagerLocal: ProvidableCompositionLocal<SessionManager> =
    staticCompositionLocalOf { error("you must provide an instance of SessionManager") }

val LocalWindowInfo
    get() = windowInfoLocal

val LocalSessionManager
    get() = sessionManagerLocal

val LocalFallbackWindowInfo
    get() = fallbackWindowInfoLocal
