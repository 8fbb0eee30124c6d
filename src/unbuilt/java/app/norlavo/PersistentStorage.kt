/*
 * Appends serialized replay events to size-capped files in a private app directory, separating
 * entries with a NUL character, and records the active file name and sequence in shared
 * preferences. writeEvents takes the recorded file, or creates one through nextStorageFile, and
 * moves to a new file when the append would pass 9 MB. readEntries splits a file back into
 * entries, and deleteFile removes one. nextStorageFile and writeEvents cast the instance to
 * ReplaySequenceStorage, so only such subclasses can use them.
 */
package app.norlavo

import android.content.Context
import android.content.SharedPreferences
import com.amplitude.android.sessionreplay.Diagnostics
import java.io.File

abstract class PersistentStorage(context: Context, val logger: Logger) : EventStorage {

    /**
     * Holds the current file name under "persistent-storage-current-file-uri", which both
     * nextStorageFile and writeEvents read.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(
            "amplitude-session-replay-replay-sequence",
            Context.MODE_PRIVATE
        )

    // File Directory
    val directory: File = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)

    companion object {
        private const val MAX_FILE_SIZE_BYTES = 1024 * 1024 * 9 // 9 MB
    }


    /**
     * The name uses the sequence before the increment: with session 42 and sequence 3 it returns
     * "replay-sequence-42-3" and stores 4. If the previous file is missing, readEntries returns
     * null, so deleteFile runs and reports it missing as well.
     */
    fun nextStorageFile(): String {
        val previousFile = preferences.getString("persistent-storage-current-file-uri", null)
        // File names are built from the session id and a persisted sequence number
        val sequenceStorage = this as ReplaySequenceStorage
        val fileName = "replay-sequence-" + sequenceStorage.options.sessionId + "-" + sequenceStorage.sequence
        // The increment is persisted before the name is handed out, so a later call does not build
        // the same name again.
        val nextSequence = ++sequenceStorage.sequence
        sequenceStorage.saveValue(sequenceStorage.sequenceKey, nextSequence.toString())
        saveValue("persistent-storage-current-file-uri", fileName)
        // The previous file is dropped when it holds no entries
        if (previousFile != null) {
            val entries = readEntries(previousFile)
            if (entries == null || entries.isEmpty()) {
                deleteFile(previousFile)
            }
        }
        return fileName
    }

    fun writeEvents(event: RecordedEvent) {
        val buildFn = preferences.getString("persistent-storage-current-file-uri", null) ?: nextStorageFile()

        try {
            // Counts only the UTF-8 bytes of the accepted payloads, not the delimiters.
            var totalBytes = 0L
            val strings = listOf(event)
                .map { item ->
                    val sequenceStorage = this as ReplaySequenceStorage
                    val packed = if (item is RecordedEvent) sequenceStorage.options.packFn(item) else null
                    when {
                        packed == null -> {
                            logger.delegate?.error("Failed to serialize data")
                            null
                        }

                        // A payload holding the delimiter would split into several entries on
                        // reading, so it is dropped.
                        DELIMITER in packed -> {
                            logger.delegate?.error("Data contains delimiter, rejecting data")
                            Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                            null
                        }

                        else -> {
                            val size = packed.utf8ByteLength()
                            totalBytes += size
                            logger.logAddingEvent(AddingEventMessage(size))
                            packed
                        }
                    }
                }
                .filterNotNull()
                .joinToString(DELIMITER, postfix = DELIMITER)

            var existingFile = File(directory, buildFn)
            // Start a new file once the current one would grow past the size limit
            if (existingFile.length() + totalBytes > MAX_FILE_SIZE_BYTES) {
                val nextFileName = nextStorageFile()
                existingFile = File(directory, nextFileName)
            }

            if(!existingFile.exists()) {
                existingFile.parentFile?.mkdirs()
                existingFile.createNewFile()
            }

            // An append failure is also sent to Diagnostics; failures earlier in the method, such
            // as a failed cast, are only logged.
            try {
                FileUtils.appendText(existingFile, strings)
                logger.logEvent(FileWrittenMessage(existingFile))
            } catch (throwable: Throwable) {
                Diagnostics.trackError(throwable, "PersistentStorage")
                logger.reportError(AppendFailedMessage(throwable))
            }
        } catch (throwable: Throwable) {
            logger.reportError(WriteEventsFailedMessage(throwable))
        }
    }

    /**
     * apply() changes the in-memory preferences at once and writes them to disk later.
     */
    fun saveValue(key: String, value: String) {
        preferences
            .edit()
            .putString(key, value)
            .apply()
    }

    /**
     * Returns false and reports the error when the file is missing; otherwise returns the result
     * of File.delete.
     */
    fun deleteFile(uri: String): Boolean {
        val bufferedSource = File(directory, uri)
        if(!bufferedSource.exists()) {
            logger.reportError(MissingFileToDeleteMessage(uri))
            return false
        }
        return bufferedSource.delete()
    }

    fun readEntries(uri: String): ArrayList<String>? {
        val bufferedSource = File(directory, uri)

        val bigLongReader = if (!bufferedSource.exists()) {
            logger.reportError(MissingStoredDataLog(uri))
            null
        } else {
            bufferedSource.readText()
        }
            ?: return null
        val arrayList = bigLongReader.split(DELIMITER)
        val arraList = ArrayList<String>()

        arrayList.forEach { string ->
            if(string.isNotEmpty()) arraList.add(string)
        }

        return arraList
    }
}

private const val DELIMITER = "\u0000"
