/*
 * Builds a log line giving how many recorded events are being uploaded.
 */
package app.norlavo

private class UploadingEventsLog(private val events: List<RecordedEvent>) : () -> String {
    override fun invoke() = "Uploading ${events.size} rrweb events."
}
