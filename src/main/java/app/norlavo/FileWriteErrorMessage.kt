/*
 * Builds a log message for a failed file write, using the throwable's message text.
 */
package app.norlavo

internal class FileWriteErrorMessage(private val error: Throwable) : () -> String {
    override fun invoke() = "Error writing to file: ${error.message}"
}
