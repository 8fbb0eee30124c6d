/*
 * Returns fixed log text reporting that an upload was throttled.
 */
package app.norlavo

object UploadThrottledMessage : () -> String {
    override fun invoke(): String {
        return "Upload throttled"
    }
}
