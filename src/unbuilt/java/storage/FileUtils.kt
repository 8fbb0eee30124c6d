package storage

import android.content.Context
import java.io.File

/**
 * File housekeeping for the splash: old data folders and the app's cache.
 */
object FileUtils {

    @JvmStatic
    fun deleteDirectory(directory: File): Boolean = !directory.exists() || directory.deleteRecursively()

    /** True once more than the interval has gone by since the last time (both in milliseconds). */
    @JvmStatic
    fun hasIntervalPassed(lastTimeMillis: Long, intervalMillis: Long): Boolean =
        System.currentTimeMillis() - lastTimeMillis > intervalMillis

    @JvmStatic
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
