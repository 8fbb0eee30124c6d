/*
 * When invoked, returns a log line with NodeLogger's total duration divided by its count.
 */
package app.norlavo

internal object SnapshotDurationLog : Function0<Any?> {
    public override fun invoke(): Any {
        return "===== Average snapshot duration: " + (NodeLogger.totalDuration / NodeLogger.count) + "ms ====="
    }
}
