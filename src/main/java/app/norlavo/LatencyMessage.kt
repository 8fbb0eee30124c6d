/*
 * Lazily builds a log message reporting the latency that caused skipped snapshot processing.
 */
package app.norlavo

internal class LatencyMessage(val latencyMs: Long) : () -> String {
    override fun invoke(): String = "Skipping snapshot processing since processing latency ($latencyMs) > (500)"
}
