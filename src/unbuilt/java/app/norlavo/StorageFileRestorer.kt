package app.norlavo

import java.io.File
import java.io.FileNotFoundException

/**
 * StorageFileRestorer handles restoring pending files from storage.
 */
internal class StorageFileRestorer(private val owner: ReplayUploader) {
    /**
     * Replaces owner.pendingFiles with every stored file except the current one.
     */
    fun restore() {
        try {
            // restore pending files
            val currentFile = owner.storage.preferences.getString("persistent-storage-current-file-uri", null)
            // listFiles returns null when the directory is missing or unreadable, which gives an
            // empty list.
            val allPendingFiles = owner.storage.directory.listFiles()?.map { file ->
                file.name
            } ?: listOf()

            // all files except the current one
            var pendingFiles = allPendingFiles.filter { file ->
                file != currentFile
            }

            // handle corner condition - no previous unfinished files, restore pending files
            if (pendingFiles.isEmpty()) {
                // With no other files left, the current file itself is queued, provided it exists.
                if (currentFile != null) {
                    // size of the current file, or -1 if it is missing
                    val currentFileSize = File(owner.storage.directory, currentFile).let { file ->
                        if (!file.exists()) {
                            // A recorded but missing file is logged and not queued.
                            owner.storage.logger.warn { MissingStoredDataMessage(currentFile) }
                            -1L
                        } else {
                            file.length()
                        }
                    }

                    // A zero-length file still counts as present.
                    if (currentFileSize >= 0) {
                        // start a new storage file and queue the current one for upload
                        owner.storage.nextStorageFile()
                        pendingFiles = listOf(currentFile)
                    } else {
                        // initialize empty
                        pendingFiles = listOf()
                    }
                } else {
                    // no current file recorded
                    pendingFiles = listOf()
                }
            }
            owner.pendingFiles = pendingFiles
        } catch (error: FileNotFoundException) {
            // An exception with no message is swallowed without logging.
            error.message?.let {
                owner.logger.warn { FileNotFoundMessage(it) }
            }
        }
    }
}
