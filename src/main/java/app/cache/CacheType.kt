/*
 * Sealed singleton markers, each fixing the value type a cache handles: File, ByteArray or Bitmap.
 */
package app.cache

import android.graphics.Bitmap
import java.io.File

internal sealed class CacheType<A> {
    object FileType        : CacheType<File>()
    object ByteArrayType   : CacheType<ByteArray>()
    object BitmapType      : CacheType<Bitmap>()
}
