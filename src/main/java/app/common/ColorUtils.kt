/*
 * Parses a color string; any parse failure returns the fallback, which is black by default.
 */
package app.common

import android.graphics.Color

fun parseColorOr(colorString: String?, fallbackColor: Int = Color.BLACK): Int =
    try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        fallbackColor
    }
