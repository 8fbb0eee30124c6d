package extensions

import android.graphics.Color

/**
 * A colour string from the server ("#RRGGBB" or "#AARRGGBB") as a colour int; a missing or
 * malformed string gives [default].
 */
fun String?.parseColor(default: Int = Color.BLACK): Int =
    if (this.isNullOrBlank()) default else runCatching { Color.parseColor(this.trim()) }.getOrDefault(default)
