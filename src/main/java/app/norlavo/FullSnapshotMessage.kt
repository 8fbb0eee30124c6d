/*
 * Supplies a fixed log message, computed only when invoked, saying a full snapshot is being
 * processed.
 */
package app.norlavo

object FullSnapshotMessage : () -> String {
    override fun invoke(): String {
        return "Processing a full snapshot."
    }
}
