/*
 * Builds a log message reporting how many milliseconds a snapshot took.
 */
package app.norlavo

internal class SnapshotCompleteMessage(private val durationMs: Long) : () -> String {
    override fun invoke() = "snapshot complete ($durationMs ms)"
}
