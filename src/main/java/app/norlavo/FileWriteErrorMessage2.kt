/*
 * Lazily builds a log message describing a failed file write.
 */
package app.norlavo

internal class FileWriteErrorMessage2(val error: Throwable) : () -> String {
    override fun invoke() = "Error writing data to file: ${error.message}"
}
