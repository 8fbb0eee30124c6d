/*
 * Returns fixed log text for an incremental snapshot that had no changes.
 */
package app.norlavo

object IncrementalNoChangesMessage : () -> String {
    override fun invoke(): String {
        return "No changes in incremental snapshot. Skipping."
    }
}
