/*
 * Returns fixed log text for entering low memory and stopping replay.
 */
package app.norlavo

object LowMemoryMessage : () -> String {
    override fun invoke(): String {
        return "In low memory state, clearing cache and stopping session replay"
    }
}
