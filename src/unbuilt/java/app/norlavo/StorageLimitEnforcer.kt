/*
 * Keeps the a_2 storage directory within storageLimitBytes: enforce measures the bytes under it
 * with cachedStatsRenderer and, when over the limit, groups top-level files into sessions and
 * deletes whole sessions in listing order until the total fits.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import java.io.File
import java.util.LinkedList

internal class StorageLimitEnforcer(private val norlaVo: a_2) {
    fun enforce() {
        val size = cachedStatsRenderer()
        if (size > norlaVo.storageLimitBytes) {
            val sessionIds = ArrayDeque<String>()
            val files = mutableMapOf<String, MutableList<String>>()
            val fileNames = norlaVo.storage.directory.listFiles()?.map { it.name } ?: emptyList()
            fileNames.forEach { fileName ->
                val session = fileName.substring(0, fileName.indexOf('-'))
                if (session !in files) sessionIds.add(session)
                files.getOrPut(session) { mutableListOf() }.add(fileName)
            }

            // Worked example: limit 100, total 150, sessions A (60 bytes) then B (50): A is
            // deleted, the total drops to 90 and B stays.
            var totalSize = size
            // at least one session's files are always kept
            while (sessionIds.size > 1 && totalSize > norlaVo.storageLimitBytes) {
                val sessionId = sessionIds.removeFirst()
                norlaVo.norlaVoLogger.warn("Storage limit reached, removing storage of $sessionId")
                val file = files[sessionId] ?: emptyList()
                // Each file has its own try, so a failure is logged and the session's remaining
                // files are still deleted.
                file.forEach { fileName ->                      try {
                    val sessionFile = File(norlaVo.storage.directory, fileName)
                    // A missing file is logged and given -1 so it does not lower the running
                    // total, yet deleteFile is still called for it.
                    val fileSize = if (sessionFile.exists()) {
                        sessionFile.length()
                    } else {
                        norlaVo.storage.logger.d(MissingStoredDataMessage(fileName))
                        -1L
                    }
                    if (fileSize > 0) {
                        totalSize -= fileSize
                    }
                    norlaVo.storage.deleteFile(fileName)
                } catch (throwable: Throwable) {
                    norlaVo.norlaVoLogger.d(ErrorMessage(throwable))
                } }
            }
        }


    }

    /**
     * Sums the lengths of all regular files under the directory, walking subdirectories
     * breadth-first through a queue; a missing path counts as 0 and a plain file as its own
     * length.
     */
    private fun cachedStatsRenderer(): Long {
        val dir: File = norlaVo.storage.directory
        return if (!dir.exists()) {
            0
        } else if (!dir.isDirectory) {
            dir.length()
        } else {
            var size: Long = 0
            val dirs = LinkedList<File>()
            dirs.add(dir)
            while (!dirs.isEmpty()) {
                val dir = dirs.removeAt(0)
                if (!dir.exists()) {
                    continue
                }
                val listFiles = dir.listFiles()
                if (listFiles.isNullOrEmpty()) {
                    continue
                }
                for (child in listFiles) {
                    if (child.isDirectory) {
                        dirs.add(child)
                    } else {
                        size += child.length()
                    }
                }
            }
            size
        }
    }
}
