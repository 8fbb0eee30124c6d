package app.ui3

import androidx.compose.runtime.Composable
import o0.m_2
import o0.n_2
import o0.w0_2
import r1.w1_2
import r1.y1_2

/**
 * darkTheme is accepted but not used; the same palette applies either way.
 */
@Composable
fun ThemedSurface(
    darkTheme: Boolean = true,
    content:@Composable ()->Unit){

    w0_2(
        colors = palette,
        typography = getTypography(),
        content = content
    )
}
/**
 * Each property builds its color on every read from a 32-bit ARGB literal, with the alpha byte
 * first.
 */
val m_2.platinum
    get() = y1_2.d(0xFFE6E6E6)
val m_2.platinumE2
    get() = y1_2.d(0xFFE2E2E2)
val m_2.onPrimaryAction
    get() = g()
/**
 * Same value as butlerTextColorGreen and goGreen; changing one does not change the others.
 */
val m_2.primaryAction
    get() = y1_2.d(0xFF00BF6F)
/**
 * Same value as warning.
 */
val m_2.secondaryAction
    get() = y1_2.d(0xFFFFCD00)
val m_2.onPrimaryActionDisabled
    get() = w1_2.j()
val m_2.primaryActionDisabled
    get() = y1_2.d(0xFFBEBEBE)
val m_2.foreground1
    get() = c()
val m_2.butlerTextColorGreen
    get() = y1_2.d(0xFF00BF6F)
val m_2.warning
    get() = y1_2.d(0xFFFFCD00)
val m_2.info
    get() = y1_2.d(0xFF007CD6)

/**
 * Colors not listed here keep the defaults of n_2.
 */
private val palette = n_2(
    primary = y1_2.d(0xFF000000),
    onPrimary = w1_2.j(),
    onBackground = w1_2.a(),
    secondary = y1_2.d(0xFF58595B),
    onSecondary = w1_2.j(),
    error = y1_2.d(0xFFE10600),
    background = w1_2.j()
)
/**
 * Same value as foreground4 and background1.
 */
val m_2.divider get() = y1_2.d(0xFFEDECEB)
val m_2.ternary get() = y1_2.d(0xFFA7A9AC)
val m_2.errorBackground get() = y1_2.d(0xFFF9CDCC)

/**
 * Alpha 0xCC is 204 of 255, about 80% opaque black.
 */
val m_2.shadow get() = y1_2.d(0xCC000000)
val m_2.foreground3 get() = y1_2.d(0xFFF5F4F3)
val m_2.foreground4 get() = y1_2.d(0xFFEDECEB)
val m_2.greyTertiary get() = y1_2.d(0xFFD9D9D9)
val m_2.grey get() = y1_2.d(0xFF2F2F2F)
val m_2.yellow40 get() = y1_2.d(0xFFFFE166)
val m_2.brightGray get() = y1_2.d(0xFFECF0EE)
val m_2.azureishWhite get() = y1_2.d(0xFFD9F4E9)
val m_2.darkGray get() = y1_2.d(0xFFA7ACA8)
/**
 * Same value as the palette's secondary color.
 */
val m_2.DavysGrey get() = y1_2.d(0xFF58595B)
/**
 * Same value as cultured.
 */
val m_2.lightGray get() = y1_2.d(0xFFF5F8F6)
val m_2.greySecondary get() = y1_2.d(0xFFD1D3D4)
val m_2.brunswickGreen get() = y1_2.d(0xFF234939)
val m_2.oldSecondary get() = y1_2.d(0xFF5C5C5C)
val m_2.chineseBlack get() = y1_2.d(0xFF0F1F18)
/**
 * Same value as ternary.
 */
val m_2.metallicSilver get() = y1_2.d(0xFFA7A9AC)
val m_2.yellow get() = y1_2.d(0xFFFAB84C)
val m_2.goGreen get() = y1_2.d(0xFF00BF6F)
val m_2.mountainMeadow get() = y1_2.d(0xFF36C589)
val m_2.offGreen get() = y1_2.d(0xFFE5F8F0)
val m_2.cultured get() = y1_2.d(0xFFF5F8F6)
val m_2.green50 get() = y1_2.d(0xFFF5FFE8)
val m_2.green40 get() = y1_2.d(0xFFECF9DD)
val m_2.green30 get() = y1_2.d(0xFFACD2BA)
val m_2.green9 get() = y1_2.d(0xFF006F40)
val m_2.background1 get() = y1_2.d(0xFFEDECEB)
val m_2.butlerBackgroundGreen get() = y1_2.d(0xFF1AC57D)
val m_2.infoAlpha15 get() = y1_2.d(0xFFCCE9F8)
