/*
 * Supplies a fixed log message announcing incremental snapshot processing.
 */
package app.norlavo

internal object IncrementalSnapshotMessage : () -> String {
    override fun invoke(): String = "Processing an incremental snapshot."
}
