/*
 * Wraps composable content in MaterialTheme with a fixed light palette and the typography it is
 * given, and adds named colours to Colors as extension properties. Most extensions return a
 * constant 0xAARRGGBB colour whatever Colors instance they are read from. A few forward to the
 * receiver's own slots or to other extensions, so they follow whatever those resolve to.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Content reads MaterialTheme.colors as palette, so the extensions below can be reached as
 * MaterialTheme.colors.name inside it.
 */
@Composable
fun ThemedSurface(
    darkTheme: Boolean = true,
    content:@Composable ()->Unit){

    MaterialTheme(
        colors = palette,
        typography = typography,
        content = content
    )
}
/**
 * Each getter builds a new Color on every read, and this one ignores the receiver, so a custom
 * Colors instance does not change it.
 */
val Colors.platinum
    get() = Color(0xFFE6E6E6)
val Colors.platinumE2
    get() = Color(0xFFE2E2E2)
/**
 * Forwards to the receiver's onPrimary, which is white in palette, so it changes if that slot
 * changes.
 */
val Colors.onPrimaryAction
    get() = onPrimary
val Colors.primaryAction
    get() = Color(0xFF00BF6F)
val Colors.secondaryAction
    get() = Color(0xFFFFCD00)
val Colors.onPrimaryActionDisabled
    get() = Color.White
val Colors.primaryActionDisabled
    get() = Color(0xFFBEBEBE)
/**
 * Forwards to onBackground, which is black in palette.
 */
val Colors.foreground1
    get() = onBackground
val Colors.butlerTextColorGreen
    get() = Color(0xFF00BF6F)
val Colors.warning
    get() = Color(0xFFFFCD00)
val Colors.info
    get() = Color(0xFF007CD6)

/**
 * Colors not listed here keep the defaults of lightColors.
 */
private val palette = lightColors(
    primary = Color(0xFF000000),
    onPrimary = Color.White,
    onBackground = Color.Black,
    secondary = Color(0xFF58595B),
    onSecondary = Color.White,
    error = Color(0xFFE10600),
    background = Color.White
)
val Colors.divider get() = Color(0xFFEDECEB)
val Colors.ternary get() = Color(0xFFA7A9AC)
val Colors.errorBackground get() = Color(0xFFF9CDCC)

/**
 * Its alpha byte is 0xCC rather than 0xFF, so this black is partly transparent, unlike the opaque
 * colours around it.
 */
val Colors.shadow get() = Color(0xCC000000)
val Colors.foreground3 get() = Color(0xFFF5F4F3)
val Colors.foreground4 get() = Color(0xFFEDECEB)
val Colors.greyTertiary get() = Color(0xFFD9D9D9)
val Colors.grey get() = Color(0xFF2F2F2F)
val Colors.yellow40 get() = Color(0xFFFFE166)
val Colors.brightGray get() = Color(0xFFECF0EE)
val Colors.azureishWhite get() = Color(0xFFD9F4E9)
val Colors.darkGray get() = Color(0xFFA7ACA8)
val Colors.DavysGrey get() = Color(0xFF58595B)
val Colors.lightGray get() = Color(0xFFF5F8F6)
val Colors.greySecondary get() = Color(0xFFD1D3D4)
val Colors.brunswickGreen get() = Color(0xFF234939)
val Colors.oldSecondary get() = Color(0xFF5C5C5C)
val Colors.chineseBlack get() = Color(0xFF0F1F18)
val Colors.metallicSilver get() = Color(0xFFA7A9AC)
val Colors.yellow get() = Color(0xFFFAB84C)
val Colors.goGreen get() = Color(0xFF00BF6F)
val Colors.mountainMeadow get() = Color(0xFF36C589)
val Colors.offGreen get() = Color(0xFFE5F8F0)
val Colors.cultured get() = Color(0xFFF5F8F6)
val Colors.green50 get() = Color(0xFFF5FFE8)
val Colors.green40 get() = Color(0xFFECF9DD)
val Colors.green30 get() = Color(0xFFACD2BA)
val Colors.green9 get() = Color(0xFF006F40)
val Colors.background1 get() = Color(0xFFEDECEB)
val Colors.butlerBackgroundGreen get() = Color(0xFF1AC57D)
val Colors.infoAlpha15 get() = Color(0xFFCCE9F8)

// the butler's chat bar (ChatInput)
val Colors.chatInputBackground get() = Color(0xFFF5F8F6)
val Colors.chatInputHint get() = Color(0xFFA7A9AC)
// the order summary's struck price and place titles (OrderSummaryCard)
val Colors.struckPrice get() = darkGray
val Colors.titleText get() = chineseBlack
