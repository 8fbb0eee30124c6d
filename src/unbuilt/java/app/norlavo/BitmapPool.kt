/*
 * Pools bitmaps in a cache and indexes them by a size key, with every add made under the instance
 * lock.
 */
package app.norlavo

import android.graphics.Bitmap

class BitmapPool(size: Int) {
    val cache = BitmapCache(this, size)
    val sizeIndex: MutableMap<String, MutableSet<Bitmap>> = mutableMapOf()

    @Synchronized
    fun addBitmap(bitmap: Bitmap) {
        // Recycled bitmaps are never pooled.
        if (bitmap.isRecycled) {
            return
        }
        // For example, a 100 by 200 bitmap gets the key "100-200".
        val bitmapKey = "${bitmap.width}-${bitmap.height}"
        cache.put(bitmap, bitmap)

        val bitmapsForSize = sizeIndex.getOrPut(bitmapKey) {
            mutableSetOf()
        }
        bitmapsForSize.add(bitmap)
    }
}
