/*
 * Sends one delayed FLUSH request to the uploader while an upload is running, setting
 * shutdownRequested during the wait so calls arriving meanwhile skip it.
 */
package app.norlavo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DelayedFlushCoroutine(private val recorder: ReplayUploader) {

    suspend fun CoroutineScope.flush() {
        if (!isActive) return

        if (recorder.uploadInProgress && !recorder.shutdownRequested) {
            recorder.shutdownRequested = true
            // The wait is 10 seconds; trySend does not suspend, and if the channel cannot accept
            // the message it is not sent.
            delay(FLUSH_DELAY)
            recorder.dataChannel.trySend(WriteQueueMessage(RequestType.FLUSH, null))
            recorder.shutdownRequested = false
        }
    }

    private companion object {
        private const val FLUSH_DELAY = 10000L
    }
}
