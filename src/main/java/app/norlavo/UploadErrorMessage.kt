/*
 * Lazily builds a log message embedding an upload failure's string form.
 */
package app.norlavo

internal class UploadErrorMessage(val error: Throwable) : () -> String {
    override fun invoke(): String = "Error uploading events to server: $error"
}
