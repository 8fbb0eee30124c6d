/*
 * Builds three cache types from CacheConfig values that differ only in the in-memory limit: 15 KiB
 * for the large byte cache, 5 KiB for the small one and 20 KiB for bitmaps. The file limit is 5
 * KiB for all three, and every cache writes to the given directory with the optional logger. The
 * disk limit is the runtime's maximum heap divided by 32768. For example, a 256 MiB heap
 * (268435456 bytes) gives an 8192-byte disk limit. This value is read anew on each call.
 */
package app.cache

import android.graphics.Bitmap
import dc.PickupGuide
import java.io.File

class CacheFactory {
    companion object {
        fun createLargeByteCache(diskMemoryLocation: File, logger: PickupGuide?): GammaProvider<ByteArray> {
            return LargeByteCache(
                CacheConfig(
                    maxMemoryBytes = 15 * 1024L,
                    maxDiskBytes   = Runtime.getRuntime().maxMemory() / (32 * 1024L),
                    maxFileBytes   = 5 * 1024L,
                    diskDir        = diskMemoryLocation
                ),
                logger
            )
        }

        fun createSmallByteCache(diskMemoryLocation: File, logger: PickupGuide?): GammaProvider<ByteArray> {
            return SmallByteCache(
                CacheConfig(
                    maxMemoryBytes = 5 * 1024L,
                    maxDiskBytes   = Runtime.getRuntime().maxMemory() / (32 * 1024L),
                    maxFileBytes   = 5 * 1024L,
                    diskDir        = diskMemoryLocation
                ),
                logger
            )
        }

        fun createBitmapCache(diskMemoryLocation: File, logger: PickupGuide?): GammaProvider<Bitmap> {
            return BitmapCache(
                CacheConfig(
                    maxMemoryBytes = 20 * 1024L,
                    maxDiskBytes   = Runtime.getRuntime().maxMemory() / (32 * 1024L),
                    maxFileBytes   = 5 * 1024L,
                    diskDir        = diskMemoryLocation
                ),
                logger
            )
        }
    }
}
