/*
 * Implements TimingInfoProvider with memory and storage sizes rather than times. The elapsed-time
 * getter returns total RAM in bytes from ActivityManager. The range getter returns the total and
 * available bytes of the data partition. Failures are logged to CrashReporter and give 0 or null.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.renvelia.devicefingerprint.tools.CrashReporter

class MemoryStorageCollector(private val context: Context) : TimingInfoProvider {
    override fun getElapsedTime(): Long {
        return try {
                val mi = ActivityManager.MemoryInfo()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(mi)
                // totalMem is the device's RAM size in bytes.
                mi.totalMem
            } catch (e: Throwable) {
                CrashReporter.logCrash(e)
                0
            }
    }

    override fun getElapsedTimeRange(): Pair<Long, Long>? {
        return try {
            val path = Environment.getDataDirectory()
            if (path.exists()) {
                val stat = StatFs(path.path)
                val blockSize = stat.blockSizeLong
                val blockCount = stat.blockCountLong
                val availableBlockCount = stat.availableBlocksLong

                // Each size is a block count times the block size. For example, 1,000,000 blocks
                // of 4096 bytes give 4,096,000,000 bytes. The pair is total first, then available.
                val total = blockCount * blockSize
                val available = availableBlockCount * blockSize

                Pair(total, available)
            } else {
                // Returns null when the data directory does not exist, the same result as an error
                // gives.
                null
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            null
        }
    }

}
