/*
 * When invoked, returns the stored hierarchy text under a heading.
 */
package app.norlavo

class ViewHierarchyMessage(private val hierarchy: String) : () -> String {
    override fun invoke() : String {
        return "View Hierarchy:\n$hierarchy"
    }
}
