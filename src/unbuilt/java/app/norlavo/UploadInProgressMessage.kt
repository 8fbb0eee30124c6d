/*
 * Lazily builds a log message listing the uploader's pending files at the moment of logging.
 */
package app.norlavo

internal class UploadInProgressMessage(val uploader: ReplayUploader) : () -> String {
    override fun invoke(): String {
        return "Upload already in progress. Waiting for pending upload to complete. uri=${uploader.pendingFiles}"
    }
}
