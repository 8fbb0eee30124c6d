/*
 * Lazily builds a log message embedding the snapshot error's string form.
 */
package app.norlavo

internal class SnapshotErrorMessage(val error: Throwable) : () -> String {
    override fun invoke(): String = "Error processing snapshot: $error"
}
