/*
 * Keeps bitmaps in an LruCache sized by byte count; when an entry leaves without being replaced,
 * its key is dropped from the owner's width-height index.
 */
package app.norlavo

import android.graphics.Bitmap
import android.util.LruCache

internal class BitmapCache(private val owner: BitmapPool, maxSize: Int) :
    LruCache<Bitmap, Bitmap>(maxSize) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Bitmap,
        oldValue: Bitmap,
        newValue: Bitmap?
    ) {
        if (newValue == null) {
            owner.sizeIndex["${key.width}-${key.height}"]?.remove(key)
        }
    }

    override fun sizeOf(key: Bitmap, value: Bitmap): Int = value.byteCount
}
