/*
 * Drains the uploader's file channel, one upload pass per message, until the channel closes. Each
 * pass runs StorageFileRestorer on the storage dispatcher. If pendingFiles is then non-empty, it
 * reads, uploads and handles the response for each file in order. A non-empty pendingFiles also
 * acts as the busy flag, so a message that arrives while files are pending is skipped.
 */
package app.norlavo

import kotlinx.coroutines.async

internal class UploadLoop(private val uploader: ReplayUploader) {
    suspend fun run() {
        for (msg in uploader.fileChannel) {
            if (uploader.pendingFiles.isNotEmpty()) {
                uploader.logger.logVerbose(UploadInProgressMessage(uploader))
                continue
            }

            // Calling async and then await runs the restorer on the storage thread and suspends
            // until it finishes, so the emptiness check below sees its result.
            uploader.dispatchers.scope.async(uploader.dispatchers.storageIODispatcher) {
                StorageFileRestorer(uploader).run()
            }.await()

            if (uploader.pendingFiles.isEmpty()) {
                uploader.logger.warn("No data to upload. Skipping.")
                continue
            }
            processPending()
        }
        uploader.logger.warn("Reached end of upload channel, may not upload again")
    }

    private suspend fun processPending() {
        try {
            for (uri in uploader.pendingFiles) {
                val entry = uploader.storage.readEvents(uri)

                // A null read means the file holds no events, so it is removed on the storage
                // thread before the loop moves on.
                if (entry == null) {
                    uploader.logger.info("Empty data block. Skipping.")
                    uploader.dispatchers.scope.async(uploader.dispatchers.storageIODispatcher) {
                        RemoveFileAction(uploader, uri).run()
                    }.await()
                    continue
                }

                // Throttling stops the whole pass, not just this file.
                if (uploader.throttler.canBeThrottled()) {
                    uploader.logger.logInfo(UploadThrottledMessage)
                    break
                }

                val apiResponse = uploader.upload(
                    body = entry,
                    eventsUrl = uri,
                )
                uploader.handleUploadResponse(apiResponse, eventsUrl = uri)
            }
        } catch (e: Throwable) {
            uploader.logger.error("Error when uploading data from pipeline. Error: ${e.message}")
        } finally {
            // Clearing here ends the busy state even after a break or an error. For example, with
            // [a, b, c] and throttling hit at b, only a is uploaded, yet all three leave the list.
            uploader.pendingFiles = emptyList()
        }
    }
}
