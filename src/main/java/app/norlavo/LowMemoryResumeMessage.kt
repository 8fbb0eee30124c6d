/*
 * Returns fixed log text for leaving low memory and resuming replay.
 */
package app.norlavo

object LowMemoryResumeMessage : () -> String {
    override fun invoke(): String {
        return "No longer in low memory state, resuming session replay"
    }
}
