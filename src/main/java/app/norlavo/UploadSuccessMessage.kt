/*
 * Builds a log message on invocation from the number of events and the attempts value of the
 * upload result.
 */
package app.norlavo

class UploadSuccessMessage(
    val events: ArrayList<RecordedEvent>,
    val uploadResult: SimpleUrlResponse,
) : () -> String {
    override fun invoke(): String {
        return "Uploaded ${events.size} rrweb events, ${uploadResult.attempts} bytes uploaded."
    }
}
