/*
 * Offers a drawable's intrinsic size as a packed Long and one shared main-thread Handler created
 * on first use.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import geometry.PackedSize
import geometry.SizeFactory

object DrawableUtils {
    fun intrinsicSizeOf(drawable: Drawable): Long {
        return drawable.intrinsicSize()
    }

    val mainHandler: Handler
        get() = mainHandlerLazy.value

    private fun Drawable.intrinsicSize(): Long {
        val intrinsicWidth = intrinsicWidth
        val intrinsicHeight = intrinsicHeight
        // Android reports -1 for a missing intrinsic dimension, so for example 24×-1 yields
        // unspecified while 24×24 is packed by SizeFactory.
        return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            SizeFactory.create(intrinsicWidth, intrinsicHeight)
        } else {
            PackedSize.Companion.unspecified()
        }
    }

    private val mainHandlerLazy = lazy(mode = LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
